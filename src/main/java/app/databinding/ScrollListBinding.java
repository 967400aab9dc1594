/*
 * Concrete binding for a scrollable layout with a divider, a recycler view and a button, all
 * passed to ListWithButtonBinding. It accepts a list under variable id 22 and keeps it in the
 * superclass. A binding pass only clears the dirty flags, so none of the views is updated from
 * data here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.nav.ResourceIds;

import com.google.android.material.button.MaterialButton;

public class ScrollListBinding extends ListWithButtonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the NestedScrollView root, and these three fill slots 1 to 3 of the four passed to
    // mapBindings.
    sViewsWithIds.put(ResourceIds.dividerView, 1);
    sViewsWithIds.put(ResourceIds.recyclerView, 2);
    sViewsWithIds.put(ResourceIds.listButton, 3);
  }

  @NonNull
  private final NestedScrollView rootScrollView;

  /**
   * The initial -1 marks work as pending, and invalidateAll replaces it with 0x2.
   */
  private long dirtyFlags = -1;

  public ScrollListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ScrollListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order: button, divider, recycler view.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[3]
        , (View) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.rootScrollView = (NestedScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setList(@Nullable java.util.ArrayList list) {
    // The raw ArrayList is stored without marking bindings dirty or requesting a rebind.
    this.mItems = list;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (22 == variableId) {
      // A value under id 22 that is not an ArrayList fails the cast with ClassCastException. Other
      // ids return false.
      setList((java.util.ArrayList) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass, and hasPendingBindings then returns false.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
