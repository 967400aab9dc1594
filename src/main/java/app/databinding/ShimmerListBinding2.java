/*
 * Abstract base binding for a list screen that holds a home view model slot and final references
 * to the screen's views. These are two constraint layouts, a title and an empty-state text, a
 * refresh image, a RecyclerView, a shimmer layout, a ViewNoData view and a ViewBindingHelper for
 * an included toolbar. The protected constructor fills them once, and a concrete subclass supplies
 * the views and the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home2.HomeViewModel;

import com.melnovia.tanim.melnovia.views.ui.ViewNoData;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding2 extends ViewDataBinding {

	// variables
	protected HomeViewModel viewModel;
	
		    // views
    public final ConstraintLayout contentRoot;
    public final TextView emptyText;
    public final AppCompatImageView refreshButton;
    public final RecyclerView recyclerList;
    public final ViewNoData noDataView;
    public final ConstraintLayout listRoot;
    public final TextView titleText;
    public final ShimmerFrameLayout shimmerLayout;
	/**
	 * Typed as a ViewBindingHelper rather than a plain view, so the included toolbar layout is
	 * reached through this object.
	 */
	public final ViewBindingHelper toolbarInclude;
	
	/**
	 * Views are stored by position, and the two ConstraintLayout parameters must not be swapped:
	 * obConstraintlayout becomes listRoot and rootlayout becomes contentRoot.
	 */
	protected ShimmerListBinding2(Object object, View root, int localFieldCount, ConstraintLayout obConstraintlayout, ViewBindingHelper inToolbar, AppCompatImageView icRefresh, RecyclerView rListexams, ShimmerFrameLayout shimerExamlist, TextView modernTitle, TextView emptyList, ConstraintLayout rootlayout, ViewNoData examListError) {
        // localFieldCount tells ViewDataBinding how many observable fields a subclass will
        // register.
        super(object, root, localFieldCount);
        this.listRoot = obConstraintlayout;
        this.toolbarInclude = inToolbar;
        this.refreshButton = icRefresh;
        this.recyclerList = rListexams;
        this.shimmerLayout = shimerExamlist;
        this.titleText = modernTitle;
        this.emptyText = emptyList;
        this.contentRoot = rootlayout;
        this.noDataView = examListError;
    }
	
}
