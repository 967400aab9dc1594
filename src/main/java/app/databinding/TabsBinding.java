/*
 * Maps a layout holding a tab strip and a ViewPager2 into a parent binding, and accepts a home
 * view model as its only variable. setVariable with id 23 stores the model, but the setter sets no
 * dirty bit and executeBindings only clears the mask, so no view is updated from the model here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.home2.HomeViewModel;
import app.nav.ResourceIds;

import com.google.android.material.tabs.TabLayout;

public class TabsBinding extends TabPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the pager and slot 2 the tab layout; slot 0, the root container, is found by
        // tag.
        sViewsWithIds.put(ResourceIds.tabsPager, 1);
        sViewsWithIds.put(ResourceIds.tabsLayout, 2);
    }

    private long dirtyFlags;

    public TabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ViewPager2) bindings[1], (TabLayout) bindings[2]);
        this.dirtyFlags = -1;
        this.tabsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit, and no other bit is used in this class.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int propertyId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id other than 23 returns false, which tells the caller this layout has no such
        // variable.
        if (23 != variableId) {
            return false;
        }
        setViewModel((HomeViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void setViewModel(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }
}
