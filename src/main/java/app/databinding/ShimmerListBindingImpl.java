/*
 * Generated binding for a list screen with a shimmer placeholder, a RecyclerView and a no-data
 * view. It looks up the views, wraps two included layouts in their own bindings and stores a
 * HomeViewModel on setItem. executeBindings writes nothing to the views and only clears the dirty
 * bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home2.HomeViewModel;
import com.melnovia.tanim.melnovia.views.ui.ViewNoData;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerListBindingImpl extends ShimmerListBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final ItemDetailBinding header;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Slots 0, 1 and 3 have no entry here; mapBindings fills them from the root, the shimmer
        // layout and the included header by their tags.
        viewIds.put(app.nav.ResourceIds.resourceId2131362170, 2);
        viewIds.put(app.nav.ResourceIds.resourceId2131363146, 4);
        viewIds.put(app.nav.ResourceIds.resourceId2131362836, 5);
        viewIds.put(app.nav.ResourceIds.resourceId2131362044, 6);
        viewIds.put(app.nav.ResourceIds.resourceId2131362873, 7);
        viewIds.put(app.nav.ResourceIds.resourceId2131362345, 8);
        viewIds.put(app.nav.ResourceIds.resourceId2131362682, 9);
    }

    public ShimmerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    private ShimmerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is an included layout, so it is wrapped with ViewBindingHelper.bind rather than
        // cast. When that view is absent, the parent receives null.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (bindings[2] != null) ? ViewBindingHelper.bind(((android.view.View) (bindings[2]))) : null, (androidx.appcompat.widget.AppCompatImageView) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[9], (ShimmerFrameLayout) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (ViewNoData) bindings[4]);
        this.dirtyFlags = -1;
        // Slot 3 is wrapped the same way with ItemDetailBinding.bind and kept in a private field.
        // It is null when that view is missing.
        this.header = (bindings[3] != null) ? ItemDetailBinding.bind(((android.view.View) (bindings[3]))) : null;
        this.shimmerLayout.setTag(null);
        this.contentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit this class ever sets.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch(variableId) {
            // Id 23 routes to setItem; any other id returns false.
            case 23 :
                {
                    setItem(((HomeViewModel) (variable)));
                }
                break;
            default :
                {
                    z = false;
                }
                break;
        }
        return z;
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
    }

    public void setItem(HomeViewModel item) {
        // Only the field is written: no dirty bit, no notifyPropertyChanged and no rebind. This
        // matches an executeBindings that reads nothing.
        this.viewModel = item;
    }
}
