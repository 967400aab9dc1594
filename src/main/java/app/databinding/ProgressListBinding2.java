/*
 * Maps a list screen's views under a RelativeLayout root into slots and hands them to
 * ListLoadingBinding: a no-data view, a RecyclerView, a progress bar, a limiter layout and a
 * loading frame. It has no variables or observed fields. Each rebind therefore only clears the
 * pending flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.nav.ResourceIds;

import com.melnovia.tanim.melnovia.views.ui.ViewNoData;

public class ProgressListBinding2 extends ListLoadingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Covers slots 1 to 5. Slot 0 is the root RelativeLayout, which this class keeps.
        sViewsWithIds.put(ResourceIds.viewNoData, 1);
        sViewsWithIds.put(ResourceIds.resultCardView, 2);
        sViewsWithIds.put(ResourceIds.progress, 3);
        sViewsWithIds.put(ResourceIds.limiterView, 4);
        sViewsWithIds.put(ResourceIds.viewPbLoading, 5);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ProgressListBinding2(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // 6 slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 6, sIncludes, sViewsWithIds));
    }

    private ProgressListBinding2(DataBindingComponent bindingComponent, View view,
                                 Object[] bindings) {
        // Declares 0 local fields. The five views are passed in ListLoadingBinding's parameter
        // order, which differs from slot order: slot 4 goes first and slot 1 goes last.
        super(bindingComponent, view, 0
                // views
                , (LinearLayout) bindings[4] // limiterView
                , (ProgressBar) bindings[3] // progress
                , (RecyclerView) bindings[2] // resultCardView
                , (FrameLayout) bindings[5] // viewPbLoading
                , (ViewNoData) bindings[1] // viewNoData
                );
        // The root stays private here because the superclass receives only the child views.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag, so hasPendingBindings returns true until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no values to bind, so a pass only clears the flag under the lock.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
