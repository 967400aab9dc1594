/*
 * Generated binding for a progress card layout that binds no data. It looks up nine views,
 * including a progress indicator, passes them to the parent constructor, and then only clears
 * dirty bits when the framework asks it to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ProgressItemBindingImpl extends ProgressCardBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Slots 1 to 8 come from these ids. Slot 0, the root layout, has no id entry and is found
        // by its tag.
        viewIds.put(app.nav.ResourceIds.resourceId2131362380, 1);
        viewIds.put(app.nav.ResourceIds.resourceId2131363052, 2);
        viewIds.put(app.nav.ResourceIds.resourceId2131362928, 3);
        viewIds.put(app.nav.ResourceIds.resourceId2131362344, 4);
        viewIds.put(app.nav.ResourceIds.resourceId2131362137, 5);
        viewIds.put(app.nav.ResourceIds.resourceId2131363019, 6);
        viewIds.put(app.nav.ResourceIds.resourceId2131362938, 7);
        viewIds.put(app.nav.ResourceIds.resourceId2131362313, 8);
    }

    public ProgressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private ProgressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. Slots 3 and 2 are TextViews and slots 7
        // and 6 are MaterialTextViews, so a mix-up within either pair still compiles.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[8], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (android.widget.RelativeLayout) bindings[1], (android.widget.TextView) bindings[3], (com.google.android.material.textview.MaterialTextView) bindings[7], (com.google.android.material.textview.MaterialTextView) bindings[6], (android.widget.TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.cardLayout.setTag(null);
        setRootTag(root);
        // Sets the single pending bit and requests the first pass.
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; zeroing the flags is what lets hasPendingBindings
        // return false afterward.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
