/*
 * Binds a bottom sheet layout with a done, a retry and a cancel button to the button-bar base
 * class, with no data variables and no observed fields. The public constructor has the library
 * collect the root and the three id-mapped buttons into a four-slot array, and the private
 * constructor hands them up and tags the root. Dirty tracking uses one bit that invalidateAll sets
 * and executeBindings clears, so hasPendingBindings is true only between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.nav.ResourceIds;

import com.google.android.material.button.MaterialButton;

public class BottomsheetDorteVoBinding extends ButtonBarBinding2  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // Slots 1 to 3 are found by these view ids; slot 0 holds the root ConstraintLayout.
        VIEW_ID_MAP.put(ResourceIds.done_button, 1);
        VIEW_ID_MAP.put(ResourceIds.retry_button, 2);
        VIEW_ID_MAP.put(ResourceIds.cancel_button, 3);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1l;

    public BottomsheetDorteVoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                INCLUDES, VIEW_ID_MAP));
    }

    private BottomsheetDorteVoBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Zero local fields because nothing is observed; the buttons go up in the base
        // constructor's parameter order: cancel (slot 3), then done (slot 1), then retry (slot 2).
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[3]
                , (MaterialButton) bindings[1]
                , (MaterialButton) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Reports every variable id as set but stores nothing.
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
