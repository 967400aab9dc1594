/*
 * Concrete binding for an exam list layout with no binding expressions: it maps nine view slots
 * into ExamListBaseBinding and keeps the root ConstraintLayout itself. setViewModel accepts a
 * SearchViewModel under variable id 23 and stores it. executeBindings only resets the dirty flags,
 * so a pass writes to no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.nav.ResourceIds;
import app.search.SearchViewModel;

import com.melnovia.tanim.melnovia.views.ui.ViewNoData;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public class ExamListBinding3 extends ExamListBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root; these ids fill slots 1 to 8.
    sViewsWithIds.put(ResourceIds.titleText, 1);
    sViewsWithIds.put(ResourceIds.backButton, 2);
    sViewsWithIds.put(ResourceIds.searchView, 3);
    sViewsWithIds.put(ResourceIds.titleView, 4);
    sViewsWithIds.put(ResourceIds.statusList, 5);
    sViewsWithIds.put(ResourceIds.itemList, 6);
    sViewsWithIds.put(ResourceIds.published, 7);
    sViewsWithIds.put(ResourceIds.recycled, 8);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout4;

  // dirty flag
  private long dirtyFlags = -1;

  public ExamListBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ExamListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are matched by index, not by id name: slot 1 (ResourceIds.titleText) becomes
    // rootLayout, slot 4 (titleView) becomes titleText, slot 7 (published) becomes resultList and
    // slot 8 (recycled) becomes emptyView.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (RecyclerView) bindings[7]
        , (RecyclerView) bindings[6]
        , (LinearProgressIndicator) bindings[5]
        , (SearchView) bindings[3]
        , (MaterialTextView) bindings[4]
        , (ViewNoData) bindings[8]
        , (ConstraintLayout) bindings[1]
    );
    this.rootLayout4 = (ConstraintLayout) bindings[0];
    // Only the root carried a binding tag here, since the other views were found by id.
    this.rootLayout4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 marks full invalidation; no other bit is set anywhere in this class.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 23 is the view model variable; any other id returns false.
    if (23 == variableId) {
      setViewModel((SearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model in the inherited viewModel field only.
   */
  public void setViewModel(@Nullable SearchViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags makes hasPendingBindings report false after the first pass.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
