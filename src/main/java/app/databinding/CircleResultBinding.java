/*
 * Binds a layout with a ConstraintLayout root, two CircleProgressBar views, five TextViews, a
 * divider and an included summary panel, handing each view to BaseProgressBinding. mapBindings
 * collects the views into ten slots: slot 0 is the root and viewIdMap fills slots 1 to 9. A
 * HomeViewModel given through setVariable or setResult is only stored. executeBindings writes
 * nothing to the views and just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home2.HomeViewModel;
import app.nav.ResourceIds;

import com.melnovia.tanim.melnovia.views.ui.CircleProgressBar;

public class CircleResultBinding extends BaseProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each value is a slot in the array from mapBindings and must match the index cast in the
        // private constructor; firstProgress, for example, is read back as bindings[8].
        viewIdMap.put(ResourceIds.summaryPanel, 1);
        viewIdMap.put(ResourceIds.fourthLabel, 2);
        viewIdMap.put(ResourceIds.divider, 3);
        viewIdMap.put(ResourceIds.thirdLabel, 4);
        viewIdMap.put(ResourceIds.secondProgress, 5);
        viewIdMap.put(ResourceIds.fifthLabel, 6);
        viewIdMap.put(ResourceIds.secondLabel, 7);
        viewIdMap.put(ResourceIds.firstProgress, 8);
        viewIdMap.put(ResourceIds.firstLabel, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public CircleResultBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, includes, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 23 is the only variable id accepted; any other id returns false.
        if (23 == variableId) {
            setResult((HomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public void setResult(@Nullable HomeViewModel homeViewModel) {
        this.mContentHolder = homeViewModel;
    }

    private CircleResultBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // Slot 1 holds the included summary panel's root. It is wrapped by ViewBindingHelper.bind
        // only when mapBindings found it, so the base class may receive null.
        super(dataBindingComponent, view, 0, (View) bindings[3], bindings[1] != null ? ViewBindingHelper.bind((View) bindings[1]) : null, (CircleProgressBar) bindings[8], (CircleProgressBar) bindings[5], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[6]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
