/*
 * Concrete binding for a paged list with a RecyclerView, a progress bar, a retry button, a no-data
 * view and a preference view, all handed to ProgressListBaseBinding. It accepts a
 * PageListViewModel through setVariable with id 23 or through setViewModel. executeBindings only
 * clears the dirty flag, so the stored model is never pushed into views here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.examresult.PageListViewModel;
import app.nav.ResourceIds;
import com.melnovia.tanim.melnovia.views.ui.ViewNoData;

public class ProgressListBinding3 extends ProgressListBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdsMap;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public ProgressListBinding3(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 6, includedLayouts, viewIdsMap));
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
            // The full-rebind bit here is 2, not 1. hasPendingBindings only tests for non-zero, so
            // either value marks work as pending.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 23 is the only variable this binding handles; any other id returns false to report
        // that it was not handled.
        boolean variableSet = true;
        if (23 == variableId) {
            this.setViewModel((PageListViewModel)value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }

    }

    public void setViewModel(PageListViewModel viewModel) {
        // Writes the base field directly. It sets no dirty bit and calls no requestRebind, so
        // nothing is redrawn when the model changes.
        this.listViewModel = viewModel;
    }

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(ResourceIds.noDataLayout, 1);
        viewIdsMap.put(ResourceIds.retryButton, 2);
        viewIdsMap.put(ResourceIds.pagePreference, 3);
        viewIdsMap.put(ResourceIds.progressList, 4);
        viewIdsMap.put(ResourceIds.progressBar, 5);
    }

    private ProgressListBinding3(DataBindingComponent component, View view, Object[] objects) {
        // Following viewIdsMap, slot 2 is the retry button, 3 the preference view, 5 the progress
        // bar, 4 the list and 1 the no-data view.
        super(component, view, 0, (AppCompatButton)objects[2], (View)objects[3], (ProgressBar)objects[5], (RecyclerView)objects[4], (ViewNoData)objects[1]);
        this.rootLayout = (ConstraintLayout)objects[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
