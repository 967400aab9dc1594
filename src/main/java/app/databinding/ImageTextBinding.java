/*
 * Binds a constraint-layout row of an icon, a title, a value and two dividers, and has no data
 * variables. mapBindings fills six slots from the root, placing the five child views by resource
 * id through VIEWS_WITH_IDS. The private constructor casts those views for IconStatsBinding and
 * keeps slot 0 as the root layout. invalidateAll sets bit 1 and requests a rebind; executeBindings
 * clears the flags without touching any view, so hasPendingBindings turns false after one pass.
 */
package app.databinding;

import res.ResourceIds;

public class ImageTextBinding extends IconStatsBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        // Ids take slots 1 to 5 in this order, and slot 0 is the root, hence the array size of 6
        // below.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(ResourceIds.icon, 1);
        VIEWS_WITH_IDS.put(ResourceIds.title, 2);
        VIEWS_WITH_IDS.put(ResourceIds.value, 3);
        VIEWS_WITH_IDS.put(ResourceIds.top_divider, 4);
        VIEWS_WITH_IDS.put(ResourceIds.bottom_divider, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, though the constructor's invalidateAll replaces this with 1 before
     * any pass.
     */
    private long mDirtyFlags = -1L;

    public ImageTextBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Parameter order is not slot order: title (2), top divider (4), value (3), bottom
        // divider (5).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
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
        // Accepts any variable id without storing it.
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
