/*
 * Concrete binding for a list screen with a shimmer placeholder, a RecyclerView, a no-data view,
 * an action button, an info text and two included layouts. mapBindings fills an eight-slot array.
 * The private constructor passes slots 1, 2 and 4 to 7 to ShimmerListBaseBinding, keeps slot 0 as
 * the root and binds slot 3 as an ItemDetailBinding. setVariable routes variable id 23 to
 * setModel, which only stores the HomeViewModel. executeBindings does no view work and just clears
 * the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovia.tanim.melnovia.views.ui.ViewNoData;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.home2.HomeViewModel;
import res.ViewIds;

public class HomeScreenBinding2 extends ShimmerListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final ItemDetailBinding includedLayout;

    private long dirtyFlags;

    public HomeScreenBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, while 1 and 3 have no entry in viewsWithIds, and 2 and 4 to
        // 7 are matched by view id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean isSet = true;
        // Any other id returns false, telling the caller this binding does not hold that variable.
        if (23 == variableId) {
            this.setModel((HomeViewModel) value);
        } else {
            isSet = false;
        }
        return isSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public void setModel(@Nullable HomeViewModel model) {
        this.viewModel = model;
    }

    private HomeScreenBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots 2 and 3 can be null, so each is turned into its binding only when present. The
        // other slots are cast directly, and a null slot becomes a null field in the base class.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[5], bindings[2] != null ? ViewBindingHelper.bind((View) bindings[2]) : null,
                (RecyclerView) bindings[7], (ShimmerFrameLayout) bindings[1], (TextView) bindings[6], (ViewNoData) bindings[4]);
        this.dirtyFlags = -1L;

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.includedLayout = bindings[3] != null ? ItemDetailBinding.bind((View) bindings[3]) : null;
        // shimmerLayout is the base-class field filled from slot 1, and its binding tag is cleared
        // the same way as the root's.
        this.shimmerLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.includeLayout, 2);
        viewsWithIds.put(ViewIds.noDataView, 4);
        viewsWithIds.put(ViewIds.actionButton, 5);
        viewsWithIds.put(ViewIds.infoText, 6);
        viewsWithIds.put(ViewIds.recyclerView, 7);
    }
}
