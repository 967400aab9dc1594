/*
 * Concrete binding for a list screen with a shimmer loading view, a RecyclerView, a no-data view
 * and a retry button, which also binds four included rows through ItemDetailBinding. It accepts
 * only a ResourceLoaderViewModel variable, with id 23. setItem stores it without marking anything
 * dirty, and executeBindings just resets the flag, so neither the included bindings nor the views
 * are updated from the model here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lesson.ResourceLoaderViewModel;
import app.nav.ResourceIds;
import com.melnovia.tanim.melnovia.views.ui.ViewNoData;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerListBinding3 extends ShimmerListBaseBinding2 {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdsMap;
    private final ConstraintLayout rootLayout;
    private final LinearLayout listLayout;
    /**
     * Bindings for the included rows; each is null when its slot was not found in the layout.
     */
    private final ItemDetailBinding shimmerHeader;
    private final ItemDetailBinding shimmerBody;
    private final ItemDetailBinding shimmerFooter;
    private final ItemDetailBinding shimmerExtra;
    private long dirtyFlags = -1;

    public ShimmerListBinding3(DataBindingComponent component, View view) {
        // Ten slots: 0 is the root, 1 the list layout, 2 to 5 the included row roots, and 6 to 9
        // the ids in viewIdsMap. Slots 1 to 5 have no id entry, so mapBindings fills them from the
        // layout itself.
        this(component, view, mapBindings(component, view, 10, includedLayouts, viewIdsMap));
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
            // 2 is this binding's full-rebind bit; any non-zero value makes hasPendingBindings
            // return true.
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
        boolean variableSet = true;
        if (23 == variableId) {
            this.setItem((ResourceLoaderViewModel)value);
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

    public void setItem(ResourceLoaderViewModel item) {
        this.viewModel = item;
    }

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(ResourceIds.progressList, 6);
        viewIdsMap.put(ResourceIds.loadingView, 7);
        viewIdsMap.put(ResourceIds.noDataLayout, 8);
        viewIdsMap.put(ResourceIds.retryButton, 9);
    }

    private ShimmerListBinding3(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (AppCompatButton)objects[9], (ShimmerFrameLayout)objects[7], (RecyclerView)objects[6], (ViewNoData)objects[8]);
        this.rootLayout = (ConstraintLayout)objects[0];
        this.rootLayout.setTag(null);
        this.listLayout = (LinearLayout)objects[1];
        this.listLayout.setTag(null);
        // Each included row is bound only when its view exists, so code that uses these fields
        // must check for null.
        this.shimmerHeader = objects[2] != null ? ItemDetailBinding.bind((View)objects[2]) : null;
        this.shimmerBody = objects[3] != null ? ItemDetailBinding.bind((View)objects[3]) : null;
        this.shimmerFooter = objects[4] != null ? ItemDetailBinding.bind((View)objects[4]) : null;
        this.shimmerExtra = objects[5] != null ? ItemDetailBinding.bind((View)objects[5]) : null;
        this.setRootTag(view);
        this.invalidateAll();
    }
}
