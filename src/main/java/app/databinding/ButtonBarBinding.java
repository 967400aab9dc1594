/*
 * Binds a button-bar layout that has no data variables. The public constructor asks mapBindings
 * for a four-slot array of views: slot 0 is the root bar and slots 1 to 3 are found through
 * sViewsWithIds. The private constructor hands the separator and the two buttons to
 * ButtonPairBinding. Because nothing is observed, the dirty-flag cycle is empty: invalidateAll
 * sets a flag, and executeBindings only clears it, so hasPendingBindings reports false afterwards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.R;

public class ButtonBarBinding extends ButtonPairBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vertical_separator, 1);
        sViewsWithIds.put(R.id.button_primary, 2);
        sViewsWithIds.put(R.id.button_secondary, 3);
    }

    // views
    @NonNull
    private final LinearLayoutCompat buttonBar;
    private long mDirtyFlags = -1L;

    public ButtonBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (android.view.View) bindings[1]
        );
        this.buttonBar = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.buttonBar.setTag(null);
        this.setRootTag(root);
        // Sets a dirty flag so that one rebind pass runs and clears it.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set and the value is discarded, since no view here
        // reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
