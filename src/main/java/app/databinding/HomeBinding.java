/*
 * Binds a layout that contains an included shimmer layout and an optional nested binding, but
 * binds no data expressions of its own. It maps views by id and tag and passes them to
 * SyllabusBinding. It forwards invalidation, pending checks, the lifecycle owner and each binding
 * pass to the included shimmer binding, which keeps the child in step with this parent. Its own
 * dirty flag is set only by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.home2.HomeViewModel;
import app.nav.LayoutIds;
import app.nav.ResourceIds;

public class HomeBinding extends SyllabusBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIndexMap;

    static {
        // The include table spans all 16 slots; the entry for slot 1 says the layout there
        // includes item_exam_type_home_shimmer, whose binding goes into slot 4.
        includes = new IncludedLayouts(16);
        includes.setIncludes(1, new String[]{"item_exam_type_home_shimmer"}, new int[]{4}, new int[]{LayoutIds.itemExamTypeHomeShimmer});
        viewIndexMap = new SparseIntArray();
        // Slots 5 to 15 are views located by id.
        viewIndexMap.put(ResourceIds.homeNoDataView, 5);
        viewIndexMap.put(ResourceIds.homeText6, 6);
        viewIndexMap.put(ResourceIds.homeButton7, 7);
        viewIndexMap.put(ResourceIds.homeButton8, 8);
        viewIndexMap.put(ResourceIds.homeText9, 9);
        viewIndexMap.put(ResourceIds.homeShimmer, 10);
        viewIndexMap.put(ResourceIds.homeRecycler11, 11);
        viewIndexMap.put(ResourceIds.homeRecycler12, 12);
        viewIndexMap.put(ResourceIds.homeLayout, 13);
        viewIndexMap.put(ResourceIds.homePager, 14);
        viewIndexMap.put(ResourceIds.homeTabs, 15);
    }

    /**
     * Holds the binding of the included shimmer layout, taken from slot 4.
     */
    private final DualPanelBaseBinding shimmerBinding;
    /**
     * Bound from slot 3 only when that view exists; otherwise null.
     */
    private final ItemDetailBinding emptyBinding;
    private final LinearLayoutCompat contentLayout2;
    private long dirtyFlags = -1;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIndexMap));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (com.melnovia.tanim.melnovia.views.ui.MetalRecyclerViewPager) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
                , (com.google.android.material.tabs.TabLayout) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.melnovia.tanim.melnovia.views.ui.ViewNoData) bindings[5]
        );
        this.contentLayout2 = (LinearLayoutCompat) bindings[1];
        this.contentLayout2.setTag(null);
        this.shimmerBinding = (DualPanelBaseBinding) bindings[4];
        // Registers the child so that it knows this binding as its container.
        setContainedBinding(this.shimmerBinding);
        this.emptyBinding = bindings[3] != null ? ItemDetailBinding.bind((View) bindings[3]) : null;
        this.allShimmer.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the child as well keeps a full refresh here from leaving the included
        // layout stale.
        shimmerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the child still has work, even when its own flag is
        // clear.
        if (shimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 23 is the variable id of the view model
        if (23 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding observe LiveData under the same
        // lifecycle.
        shimmerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(HomeViewModel ViewModel) {
        // Stores the model only: no flag is set and no rebind is requested, and executeBindings
        // reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass.
        executeBindingsOn(shimmerBinding);
    }


    /* flag mapping
           flag 1 (0x2L): null
        flag mapping end*/

}
