/*
 * Shows one string, statusValue, in statusText. setStatusValue stores the string and sets bit 0x1,
 * and invalidateAll sets bit 0x2. Either bit makes executeBindings write the current value to the
 * text view through BindingAdapters2.setText.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters2;

public class SingleTextBinding extends FilterStatusBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id; both slots are filled from binding tags, which is why two slots
        // are requested.
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags after mapping ends their use as lookup markers.
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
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
            mDirtyFlags = 0x2L;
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
        // Variable id 21 is the only one accepted; other ids return false and leave the value
        // unchanged.
        if (21 == variableId) {
            setStatusValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusValue(java.lang.String StatusValue) {
        this.statusValue = StatusValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of variable 21 are notified first, and then a rebind is requested, so the new
        // text appears on the next binding pass rather than immediately.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statusValue = this.statusValue;

        // Mask 0x3 is true after either a new value or invalidateAll; a null statusValue is passed
        // on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters2.setText(this.statusText, statusValue);
        }
    }
}
