/*
 * Concrete binding for a list screen with a progress bar, a RecyclerView and a reload button, all
 * passed to ButtonListBaseBinding, while the root LinearLayout is kept privately. No variables or
 * observed fields exist. invalidateAll only sets the single dirty bit and asks for a rebind, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.nav.ResourceIds;
import com.google.android.material.button.MaterialButton;

public class ButtonListBinding3 extends ButtonListBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdsMap;
    private final LinearLayout rootLayout;
    /**
     * -1 marks all bits dirty, so a pending rebind is reported before the first executeBindings.
     */
    private long dirtyFlags = -1;

    public ButtonListBinding3(DataBindingComponent component, View view) {
        // Four slots: 0 is the root layout, and 1 to 3 are the loading bar, the list and the
        // reload button, as numbered in viewIdsMap.
        this(component, view, mapBindings(component, view, 4, includedLayouts, viewIdsMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(ResourceIds.loadingBar, 1);
        viewIdsMap.put(ResourceIds.loadingList, 2);
        viewIdsMap.put(ResourceIds.reloadButton, 3);
    }

    private ButtonListBinding3(DataBindingComponent component, View view, Object[] objects) {
        // Slot order differs from parameter order: slot 3 goes first as the button, then slots 1
        // and 2.
        super(component, view, 0, (MaterialButton)objects[3], (ProgressBar)objects[1], (RecyclerView)objects[2]);
        this.rootLayout = (LinearLayout)objects[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
