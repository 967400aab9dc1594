/*
 * Generated binding for an exam list layout that has nothing to bind. It maps the looked-up views
 * into the parent's fields and keeps only the dirty-bit bookkeeping the framework expects, so
 * hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ExamListItemBindingImpl extends ExamListBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final ConstraintLayout container;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Ids 1 to 7 get their slots here. Slot 0, the root container, has no entry and is found
        // by its tag.
        viewIds.put(app.nav.ResourceIds.resourceId2131362928, 1);
        viewIds.put(app.nav.ResourceIds.resourceId2131363079, 2);
        viewIds.put(app.nav.ResourceIds.resourceId2131362934, 3);
        viewIds.put(app.nav.ResourceIds.resourceId2131363092, 4);
        viewIds.put(app.nav.ResourceIds.resourceId2131362986, 5);
        viewIds.put(app.nav.ResourceIds.resourceId2131363126, 6);
        viewIds.put(app.nav.ResourceIds.resourceId2131362680, 7);
    }

    public ExamListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private ExamListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position. Five of them are MaterialTextViews, so a wrong index still
        // compiles.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[7], (com.google.android.material.textview.MaterialTextView) bindings[1], (com.google.android.material.textview.MaterialTextView) bindings[3], (com.google.android.material.textview.MaterialTextView) bindings[5], (com.google.android.material.textview.MaterialTextView) bindings[2], (com.google.android.material.textview.MaterialTextView) bindings[4], (android.view.View) bindings[6]);
        this.dirtyFlags = -1;
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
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
            // A single bit is enough, because the only kind of change is a full rebind.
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
        // This method only clears the flags and writes nothing to the views. The clear is what
        // makes hasPendingBindings report false after the pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
