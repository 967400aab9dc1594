/*
 * Concrete binding for a list screen with two recycler views, an action button, a no-data view and
 * four placeholder rows. Each placeholder is an included item_exam_type_shimmer layout with its
 * own IconTextBinding2. The four included bindings are treated as children: invalidation,
 * lifecycle owner, pending-work checks and binding passes are all forwarded to them, and a change
 * reported by one of them sets its own dirty bit here. The only variable is a TypeListPresenter
 * under id 23, which is stored but not bound to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.nav.ResourceIds;

import com.melnovia.tanim.melnovia.views.ui.ViewNoData;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ExamTypeBinding extends ShimmerListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 12 slots: the root at 0, the content ConstraintLayout at 1, the four includes at 2 to 5 and
    // the id-mapped views at 6 to 11.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // The four includes sit inside the view at slot 1 and land in slots 2, 3, 4 and 5. The three
    // arrays must keep the same length and the same order.
    sIncludes.setIncludes(1, new String[]{"item_exam_type_shimmer", "item_exam_type_shimmer", "item_exam_type_shimmer", "item_exam_type_shimmer"}, new int[]{2, 3, 4, 5}, new int[]{app.nav.LayoutIds.itemExamTypeShimmer, app.nav.LayoutIds.itemExamTypeShimmer, app.nav.LayoutIds.itemExamTypeShimmer, app.nav.LayoutIds.itemExamTypeShimmer});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.topRecyclerView, 6);
    sViewsWithIds.put(ResourceIds.separatorView, 7);
    sViewsWithIds.put(ResourceIds.recyclerView, 8);
    sViewsWithIds.put(ResourceIds.shimmerLayout, 9);
    sViewsWithIds.put(ResourceIds.noDataView, 10);
    sViewsWithIds.put(ResourceIds.actionButton, 11);
  }
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final ConstraintLayout contentLayout;

  /**
   * Bits 0x1 to 0x8 mark a change in stateOne to stateFour, and invalidateAll sets 0x20. The
   * initial -1 keeps every bit set until then.
   */
  private long dirtyFlags = -1;
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any include counts as pending for this binding. The includes are checked in
    // order from stateOne to stateFour.
    if(stateOne.hasPendingBindings()) {
      return true;
    }
    if(stateTwo.hasPendingBindings()) {
      return true;
    }
    if(stateThree.hasPendingBindings()) {
      return true;
    }
    if(stateFour.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x20L;
    }
    // Each include is invalidated too, so a full rebind also redraws the placeholders.
    stateOne.invalidateAll();
    stateTwo.invalidateAll();
    stateThree.invalidateAll();
    stateFour.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (23 == variableId) {
      // The cast throws ClassCastException if an object of another type arrives under id 23. The
      // value is stored without marking bindings dirty.
      setViewModel((typelist.TypeListPresenter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed to each include so they follow the same lifecycle as this binding.
    stateOne.setLifecycleOwner(lifecycleOwner);
    stateTwo.setLifecycleOwner(lifecycleOwner);
    stateThree.setLifecycleOwner(lifecycleOwner);
    stateFour.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local fields 0 to 3 are the four includes, in order. Any other id is ignored and returns
    // false.
    switch (localFieldId) {
      case 0: {
        return onChangeStateOne((IconTextBinding2) object, fieldId);
      }
      case 1: {
        return onChangeStateTwo((IconTextBinding2) object, fieldId);
      }
      case 2: {
        return onChangeStateThree((IconTextBinding2) object, fieldId);
      }
      case 3: {
        return onChangeStateFour((IconTextBinding2) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeStateOne(IconTextBinding2 childObj, int fieldId) {
    switch (fieldId) {
      // fieldId 0 is a whole-object change, and any other fieldId returns false. For example, with
      // dirtyFlags at 0, a change here leaves it at 0x1, and hasPendingBindings then returns true.
      case 0:
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeStateTwo(IconTextBinding2 childObj, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeStateThree(IconTextBinding2 childObj, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeStateFour(IconTextBinding2 childObj, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared before the includes run, so a change raised during their passes is kept
      // for the next pass.
      this.dirtyFlags = 0;
    }
    // executeBindingsOn runs each include's pending bindings now, inside this pass.
    ViewDataBinding.executeBindingsOn(stateOne);
    ViewDataBinding.executeBindingsOn(stateTwo);
    ViewDataBinding.executeBindingsOn(stateThree);
    ViewDataBinding.executeBindingsOn(stateFour);
  }

  public ExamTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 matches the slot count set up in sIncludes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ExamTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 4 reserves one observed field per include. The view arguments follow
    // ShimmerListBinding's parameter order.
    super(bindingComponent, root, 4
        , (AppCompatButton) bindings[11]
        , (View) bindings[7]
        , (ShimmerFrameLayout) bindings[9]
        , (RecyclerView) bindings[8]
        , (RecyclerView) bindings[6]
        , (IconTextBinding2) bindings[2]
        , (IconTextBinding2) bindings[3]
        , (IconTextBinding2) bindings[4]
        , (IconTextBinding2) bindings[5]
        , (ViewNoData) bindings[10]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    // Registers each include as contained in this binding, using the stateOne to stateFour fields
    // that super has just filled from slots 2 to 5.
    setContainedBinding(stateOne);
    setContainedBinding(stateTwo);
    setContainedBinding(stateThree);
    setContainedBinding(stateFour);
    setRootTag(root);
    // Marks this binding and all four includes dirty and schedules the first pass.
    invalidateAll();
  }

  public void setViewModel(@Nullable typelist.TypeListPresenter ViewModel) {
    this.mViewModel = ViewModel;
  }

}
