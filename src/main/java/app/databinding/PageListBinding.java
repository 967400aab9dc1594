/*
 * Maps an inflated layout's views into ProgressListBinding's fields and keeps one dirty flag. No
 * expressions are evaluated, so executeBindings just clears the flag. A ProgressViewModel can be
 * supplied through setVariable or setViewModel, and either way it is only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.nav.ResourceIds;
import progress.ProgressViewModel;

public class PageListBinding extends ProgressListBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 4, and slot 0 is the root RelativeLayout. So mapBindings gets 5 slots,
     * and the casts in the private constructor must follow this numbering.
     */
    private static final SparseIntArray sViewsWithIds;
	static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.resourceId2131362995, 1);
        sViewsWithIds.put(ResourceIds.resourceId2131362680, 2);
        sViewsWithIds.put(ResourceIds.resourceId2131362618, 3);
        sViewsWithIds.put(ResourceIds.resourceId2131363102, 4);
    }
    private final RelativeLayout rootLayout;
	private long dirtyFlags;

	public PageListBinding(DataBindingComponent component,
						   View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }
	private PageListBinding(DataBindingComponent component,
							View view, Object[] objects) {
        // Zero observed fields are passed up. Slot 3 is the progress bar, 2 the list, 1 the text
        // view and 4 the frame layout.
        super(component, view, 0, ((ProgressBar) objects[3]), ((RecyclerView) objects[2]), ((TextView) objects[1]), ((FrameLayout) objects[4]));
        this.dirtyFlags = -1L;
        this.rootLayout = ((RelativeLayout) objects[0]);
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
	public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
	public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag used. It keeps the binding pending until executeBindings
            // clears it.
            this.dirtyFlags = 2L;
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
        boolean handled = true;
        // Id 23 is the view model variable. Any other id returns false, so the caller knows it was
        // not handled.
        if (23 == id) {
            this.setViewModel((ProgressViewModel) object);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
	protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

	/**
	 * Stores the model in the inherited field; executeBindings here reads nothing from it.
	 */
	public void setViewModel(ProgressViewModel viewModel) {
        this.viewModel = viewModel;
    }

}
