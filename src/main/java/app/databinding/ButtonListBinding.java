/*
 * Maps an inflated layout's views into the fields of RetryListBinding and keeps one dirty flag.
 * There are no expressions or observed fields, so executeBindings only clears that flag. The
 * constructor maps the views, clears the root tag and calls invalidateAll, which keeps the binding
 * pending until the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.nav.ResourceIds;

public class ButtonListBinding extends RetryListBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
	private long dirtyFlags;

	public ButtonListBinding(DataBindingComponent component,
							 View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }
	private ButtonListBinding(DataBindingComponent component, View view,
							  Object[] objects) {
        // Zero observed fields are passed up. The casts expect slot 3 to hold the button, 4 the
        // progress bar, 1 the list and 2 the text view, matching the id table.
        super(component, view, 0, ((Button) objects[3]), ((ProgressBar) objects[4]), ((RecyclerView) objects[1]), ((TextView) objects[2]));
        this.dirtyFlags = -1L;
        this.rootLayout = ((ConstraintLayout) objects[0]);
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

	static {
        // View ids map to slots 1 to 4 of the mapped array. Slot 0 is the root layout, found
        // through its tag, so mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.resourceId2131362680, 1);
        sViewsWithIds.put(ResourceIds.resourceId2131362990, 2);
        sViewsWithIds.put(ResourceIds.resourceId2131362038, 3);
        sViewsWithIds.put(ResourceIds.resourceId2131362643, 4);
    }

    @Override
	public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
	public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
	protected boolean onFieldChange(int field, Object object, int id) {
        switch (field) {
            default:
                return false;
        }
    }

    @Override
	public boolean setVariable(int id, Object object) {
        // Returns true for every id without storing the object.
        return true;
    }

    @Override
	protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
