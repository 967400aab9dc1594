/*
 * Holds the list screen's toolbar, RecyclerView and empty view for ToolbarListBinding, and accepts
 * a NoticesViewModel under variable id 23, but binds no data. executeBindings only clears the
 * dirty flags, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.nav.ResourceIds;

import notices.NoticesViewModel;

public class ListScreenBinding2 extends ToolbarListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The toolbar, list and empty view fill slots 1 to 3 and the root takes slot 0, which is
        // why the size passed below is 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbar, 1);
        sViewsWithIds.put(ResourceIds.recycler_view, 2);
        sViewsWithIds.put(ResourceIds.empty_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ListScreenBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed as recycler (slot 2), toolbar (slot 1), then empty view (slot 3),
        // following ToolbarListBinding's parameter order.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2], (com.google.android.material.appbar.MaterialToolbar) bindings[1], (com.melnovia.tanim.melnovia.views.ui.ViewNoData) bindings[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set, and the invalidateAll call in the constructor replaces this with
     * 0x2.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 23 returns true. A non-null value that is not a NoticesViewModel makes the cast
        // throw.
        if (23 == variableId) {
            setListViewModel((NoticesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model in viewState only; no dirty bit is set and no rebind is requested, because
     * executeBindings reads no variables.
     */
    public void setListViewModel(@Nullable NoticesViewModel listViewModel) {
        this.viewState = listViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
