/*
 * Binding for a statistics layout that has a header include, two pie charts, and a title and
 * summary for each chart. The constructor maps views into a 10-slot array, binds the header view
 * when it exists and passes everything to the base class. Its binding pass only clears the dirty
 * bits, so no view here is updated from a model.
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
import res.ResourceIds;
import com.github.mikephil.charting.charts.PieChart;

public class PieChartBinding2 extends PieChartBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	@Nullable
	private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
	static {
		VIEW_ID_MAP.put(ResourceIds.statsHeader, 1);
		VIEW_ID_MAP.put(ResourceIds.statsTitle, 2);
		VIEW_ID_MAP.put(ResourceIds.statsDivider, 3);
		VIEW_ID_MAP.put(ResourceIds.firstChartTitle, 4);
		VIEW_ID_MAP.put(ResourceIds.firstPieChart, 5);
		VIEW_ID_MAP.put(ResourceIds.firstChartSummary, 6);
		VIEW_ID_MAP.put(ResourceIds.secondChartTitle, 7);
		VIEW_ID_MAP.put(ResourceIds.secondPieChart, 8);
		VIEW_ID_MAP.put(ResourceIds.secondChartSummary, 9);
	}

    @NonNull
	private final ConstraintLayout rootLayout3;

	private long dirtyFlags = -1L;

	public PieChartBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The 10 slots are the root at 0 and the nine listed ids at 1 to 9.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_ID_MAP));
	}

	private PieChartBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
		super(bindingComponent, root, 0
            , (View) bindings[3]
            ,(bindings[1]!=null?(HeaderBinding) androidx.databinding.DataBindingUtil.bind((View) bindings[1]):null)

			, (PieChart) bindings[8]
			, (PieChart) bindings[5]
			, (TextView) bindings[9]
			, (TextView) bindings[7]
			, (TextView) bindings[4]
			, (TextView) bindings[2]
			, (TextView) bindings[6]
			);
		this.rootLayout3 = (ConstraintLayout) bindings[0];
		this.rootLayout3.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Sets the full-rebind bit so that hasPendingBindings reports work until
				// executeBindings runs.
				dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z=false;
        // Variable id 23 is routed to setChartData; other ids return false.
        if(23 == variableId) {
            setChartData((HomeViewModel) variable);
            z=true;
        }
        return z;
    }


	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// Clearing the bits is the whole pass; afterwards hasPendingBindings returns false.
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}

	public void setChartData(@Nullable HomeViewModel viewModel) {
		// Only stores the model: no dirty bit is set and no rebind is requested, and
		// executeBindings reads nothing from it.
		this.mViewModel = viewModel;
	}
}
