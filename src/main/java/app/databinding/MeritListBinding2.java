/*
 * Binds the merit list layout by mapping seven views found by id under a RelativeLayout root and
 * passing them to MeritListBinding. Nothing is observed, so the only state is a dirty mask that
 * invalidateAll sets and executeBindings clears. setMeritListItem stores the view model without
 * marking anything dirty, and executeBindings updates no view from it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.nav.ResourceIds;

import com.melnovia.tanim.melnovia.meritlist.MeritListViewModel;

public class MeritListBinding2 extends MeritListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Slots 1 to 7 are filled from these view ids; slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.noDataView, 1);
        sViewsWithIds.put(ResourceIds.textView, 2);
        sViewsWithIds.put(ResourceIds.separator, 3);
        sViewsWithIds.put(ResourceIds.recyclerView, 4);
        sViewsWithIds.put(ResourceIds.progressBar, 5);
        sViewsWithIds.put(ResourceIds.contentLayout, 6);
        sViewsWithIds.put(ResourceIds.frameContainer, 7);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public MeritListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MeritListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable ids, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ProgressBar) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (android.widget.FrameLayout) bindings[7]
                , (com.melnovia.tanim.melnovia.views.ui.ViewNoData) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit ever set; executeBindings tests no mask and just clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so every change callback is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 23 is the merit list view model's variable id; any other id returns false.
        if (23 == variableId) {
            setMeritListItem((MeritListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMeritListItem(@Nullable MeritListViewModel meritListItem) {
        // Only stores the view model: no dirty bit, property notification or rebind request
        // follows.
        this.meritListViewModel = meritListItem;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
