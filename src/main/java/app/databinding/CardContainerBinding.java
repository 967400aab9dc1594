/*
 * Binds a Material card layout that may contain an included header item, and has no data
 * variables. mapBindings fills two slots from the root, and no view is placed by id. The private
 * constructor wraps slot 1 in a HeaderItemBinding and keeps slot 0 as the card. invalidateAll sets
 * bit 1 and requests a rebind, and executeBindings only clears the flags, so nothing is ever
 * written to the views.
 */
package app.databinding;

public class CardContainerBinding extends EmptyLayoutBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;
    private long mDirtyFlags = -1L;
    @androidx.annotation.Nullable
    private final app.databinding.HeaderItemBinding headerBinding;
    @androidx.annotation.NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    public CardContainerBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }
    private CardContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 1 is the included header's root view. When it is absent the slot is null and
        // headerBinding stays null, so any use of it must check first.
        Object temp_headerView = (Object) bindings[1];
        this.headerBinding = temp_headerView != null ? app.databinding.HeaderItemBinding.bind((android.view.View) temp_headerView) : null;
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any variable id and stores nothing.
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
