/*
 * Holds the profile header's views for HeaderBinding and accepts a HomeViewModel under id 23, but
 * binds no data. mapBindings finds six slots, and the edit section at slot 1 is wrapped in a
 * ViewBindingHelper. executeBindings only clears the flags that invalidateAll set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.home2.HomeViewModel;
import app.nav.ResourceIds;

public class ProfileBinding extends HeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The five ids take slots 1 to 5, the root takes slot 0, and the size is 6.
        sViewsWithIds.put(ResourceIds.edit_section, 1);
        sViewsWithIds.put(ResourceIds.edit_action, 2);
        sViewsWithIds.put(ResourceIds.user_info, 3);
        sViewsWithIds.put(ResourceIds.photo_view, 4);
        sViewsWithIds.put(ResourceIds.header_divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProfileBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If mapBindings found no view for slot 1, null is passed instead of calling
        // ViewBindingHelper.bind, which throws on null.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (bindings[1] != null) ? ViewBindingHelper.bind((View) bindings[1]) : null, (androidx.appcompat.widget.AppCompatImageView) bindings[4], (com.google.android.material.textview.MaterialTextView) bindings[3], (android.view.View) bindings[5]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set, and the invalidateAll call in the constructor replaces this with
     * 0x2.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 23 returns true. A non-null value of another type makes the cast throw.
        if (23 == variableId) {
            setProfileViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model in item only and marks nothing dirty, because executeBindings reads no
     * variables.
     */
    public void setProfileViewModel(@Nullable HomeViewModel item) {
        this.item = item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
