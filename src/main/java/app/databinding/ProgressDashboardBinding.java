/*
 * Collects the views of a statistics dashboard inside a SwipeRefreshLayout root: a bar chart, a
 * line chart, progress bars and indicators, spinners, text views, cards and layouts. mapBindings
 * fills 44 slots. Slot 0 is the root, slots 1 through 43 are found through the resource-id table,
 * and every slot is passed exactly once to DashboardBinding's constructor. No data is bound here:
 * executeBindings only clears the dirty flags, and setViewModel only stores the StatViewModel. Any
 * view updates must therefore be made by code that reads the public view fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.nav.ResourceIds;
import app.ui2.StatViewModel;

import com.melnovia.tanim.melnovia.views.ui.CircleProgressBar;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public class ProgressDashboardBinding extends DashboardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each resource id maps to one slot from 1 to 43, so the array passed to mapBindings needs
     * length 44.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.resourceId2131362976, 1);
        sViewsWithIds.put(ResourceIds.resourceId2131363047, 2);
        sViewsWithIds.put(ResourceIds.resourceId2131362975, 3);
        sViewsWithIds.put(ResourceIds.resourceId2131362003, 4);
        sViewsWithIds.put(ResourceIds.resourceId2131363103, 5);
        sViewsWithIds.put(ResourceIds.resourceId2131362843, 6);
        sViewsWithIds.put(ResourceIds.resourceId2131362645, 7);
        sViewsWithIds.put(ResourceIds.resourceId2131362772, 8);
        sViewsWithIds.put(ResourceIds.resourceId2131362878, 9);
        sViewsWithIds.put(ResourceIds.resourceId2131363080, 10);
        sViewsWithIds.put(ResourceIds.resourceId2131362879, 11);
        sViewsWithIds.put(ResourceIds.resourceId2131363082, 12);
        sViewsWithIds.put(ResourceIds.resourceId2131362167, 13);
        sViewsWithIds.put(ResourceIds.resourceId2131363083, 14);
        sViewsWithIds.put(ResourceIds.resourceId2131362823, 15);
        sViewsWithIds.put(ResourceIds.resourceId2131363168, 16);
        sViewsWithIds.put(ResourceIds.resourceId2131363143, 17);
        sViewsWithIds.put(ResourceIds.resourceId2131362652, 18);
        sViewsWithIds.put(ResourceIds.resourceId2131363122, 19);
        sViewsWithIds.put(ResourceIds.resourceId2131362649, 20);
        sViewsWithIds.put(ResourceIds.resourceId2131362837, 21);
        sViewsWithIds.put(ResourceIds.resourceId2131362934, 22);
        sViewsWithIds.put(ResourceIds.resourceId2131363179, 23);
        sViewsWithIds.put(ResourceIds.resourceId2131362655, 24);
        sViewsWithIds.put(ResourceIds.resourceId2131362883, 25);
        sViewsWithIds.put(ResourceIds.resourceId2131363092, 26);
        sViewsWithIds.put(ResourceIds.resourceId2131363174, 27);
        sViewsWithIds.put(ResourceIds.resourceId2131362654, 28);
        sViewsWithIds.put(ResourceIds.resourceId2131362880, 29);
        sViewsWithIds.put(ResourceIds.resourceId2131363085, 30);
        sViewsWithIds.put(ResourceIds.resourceId2131362622, 31);
        sViewsWithIds.put(ResourceIds.resourceId2131363105, 32);
        sViewsWithIds.put(ResourceIds.resourceId2131362838, 33);
        sViewsWithIds.put(ResourceIds.resourceId2131362644, 34);
        sViewsWithIds.put(ResourceIds.resourceId2131362773, 35);
        sViewsWithIds.put(ResourceIds.resourceId2131362398, 36);
        sViewsWithIds.put(ResourceIds.resourceId2131362617, 37);
        sViewsWithIds.put(ResourceIds.resourceId2131363104, 38);
        sViewsWithIds.put(ResourceIds.resourceId2131362704, 39);
        sViewsWithIds.put(ResourceIds.resourceId2131362875, 40);
        sViewsWithIds.put(ResourceIds.resourceId2131362647, 41);
        sViewsWithIds.put(ResourceIds.resourceId2131361929, 42);
        sViewsWithIds.put(ResourceIds.resourceId2131362616, 43);
    }

    /**
     * Starts at -1 so a pass is pending from construction; the constructor's invalidateAll then
     * replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public ProgressDashboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 2 only schedules a pass, and that pass changes no view, so the effect is
            // just a requestRebind cycle.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int j, Object obj, int i) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flags are reset. The dashboard's content is not driven from here.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean bl = true;
        // Variable id 23 is the only id accepted; any other id returns false.
        if (23 == i) {
            this.setViewModel((StatViewModel) obj);
            return bl;
        }
        bl = false;
        return bl;
    }

    public void setViewModel(StatViewModel viewModel) {
        // Sets no dirty bit and requests no rebind. That matches executeBindings, which reads
        // nothing from the model.
        this.viewModel = viewModel;
    }

    private ProgressDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of DashboardBinding. For example, slot 42 is passed
        // first as the BarChart, slot 0 as the SwipeRefreshLayout root, and slot 43 as a
        // ProgressBar.
        super(bindingComponent, root, 0, (BarChart) bindings[42], (ImageView) bindings[4], (View) bindings[13], (LineChart) bindings[36], (ProgressBar) bindings[43], (ProgressBar) bindings[37], (ProgressBar) bindings[31], (ProgressBar) bindings[34], (ProgressBar) bindings[7], (ProgressBar) bindings[41], (LinearProgressIndicator) bindings[20], (CircleProgressBar) bindings[18], (LinearProgressIndicator) bindings[28], (LinearProgressIndicator) bindings[24], (ConstraintLayout) bindings[39], (Spinner) bindings[8], (Spinner) bindings[35], (SwipeRefreshLayout) bindings[0], (TextView) bindings[21], (TextView) bindings[33], (MaterialTextView) bindings[6], (TextView) bindings[40], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[29], (TextView) bindings[15], (TextView) bindings[25], (TextView) bindings[22], (MaterialButton) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[30], (TextView) bindings[26], (CardView) bindings[5], (CardView) bindings[38], (CardView) bindings[32], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[27], (ConstraintLayout) bindings[23]);
        // Only the root's binding tag is cleared, because the other 43 views are found by id
        // rather than by tag.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Queues one pass, which only resets the flags.
        invalidateAll();
    }
}
