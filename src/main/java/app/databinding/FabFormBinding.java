/*
 * Binds a form screen by locating a title, text input, hint, divider and floating action button by
 * resource id and passing them to SearchBarBinding. The root ConstraintLayout is kept in a private
 * field because the superclass constructor takes no root layout. With no variables or observed
 * fields, invalidateAll only marks the binding dirty and executeBindings only resets the flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import resources.ResourceIds;

public class FabFormBinding extends SearchBarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.formTitle, 1);
        sViewsWithIds.put(ResourceIds.formInput, 2);
        sViewsWithIds.put(ResourceIds.formHint, 3);
        sViewsWithIds.put(ResourceIds.formDivider, 4);
        sViewsWithIds.put(ResourceIds.formFab, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FabFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots are requested: index 0 is the root, and indexes 1 to 5 come from the id map
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FabFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in a different order from their slot numbers; for
        // example, the button from slot 5 comes first and the title from slot 1 comes fourth.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
