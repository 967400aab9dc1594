/*
 * Concrete binding that finds two LinearLayoutCompat panels and two plain views in the layout and
 * hands them to DualPanelBaseBinding, keeping the ConstraintLayout root itself. Its dirty flag
 * tracks only whether a full rebind is pending. executeBindings sets the flag back to 0 and
 * updates no view, since no variables or observed fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.nav.ResourceIds;

public class DividerBinding extends DualPanelBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdsMap;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public DividerBinding(DataBindingComponent component, View view) {
        // Five slots: the root in slot 0, then the four ids listed in viewIdsMap in slots 1 to 4.
        this(component, view, mapBindings(component, view, 5, includedLayouts, viewIdsMap));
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
        // requestRebind schedules executeBindings rather than running it at once, so the flag set
        // above stays visible to hasPendingBindings until then.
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
        viewIdsMap.put(ResourceIds.content_divider, 1);
        viewIdsMap.put(ResourceIds.dual_divider, 2);
        viewIdsMap.put(ResourceIds.drag_handle, 3);
        viewIdsMap.put(ResourceIds.tool_divider, 4);
    }

    private DividerBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slots 1 and 2 become the two panels and slots 3 and 4 the plain views, matching the base
        // constructor's parameter order.
        super(component, view, 0, (LinearLayoutCompat)objects[1], (LinearLayoutCompat)objects[2], (View)objects[3], (View)objects[4]);
        this.rootLayout = (ConstraintLayout)objects[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
