/*
 * Binds a layout with a navigation view, a label text and two Material buttons, and has no data
 * variables, so a binding pass only clears its dirty state. The public constructor has
 * ViewDataBinding.mapBindings fill five slots from the root view, placing views by resource id
 * through VIEWS_WITH_IDS. The private constructor casts each slot and passes it to ButtonsBinding.
 * It ends with invalidateAll, which sets bit 1 and requests a rebind; executeBindings then zeroes
 * mDirtyFlags, after which hasPendingBindings returns false.
 */
package app.databinding;

import res.ResourceIds;

public class ActionButtonsBinding extends ButtonsBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        // Maps each view id to its slot. Slot 0 holds the root layout, so the ids take slots 1 to
        // 4 and mapBindings is asked for 5.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(ResourceIds.nav_nav, 1);
        VIEWS_WITH_IDS.put(ResourceIds.start_label_text, 2);
        VIEWS_WITH_IDS.put(ResourceIds.negative_btn, 3);
        VIEWS_WITH_IDS.put(ResourceIds.positive_btn, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 1 before
     * any pass.
     */
    private long mDirtyFlags = -1L;

    public ActionButtonsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private ActionButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots reach ButtonsBinding in a different order from the id table: positive button (4),
        // negative button (3), navigation view (1), then label (2).
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.view.View) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
