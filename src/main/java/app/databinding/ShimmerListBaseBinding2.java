/*
 * Base binding for a list screen that shows a shimmer placeholder. It holds a retry button, a
 * ShimmerFrameLayout, a recycler view and a ViewNoData empty view, each assigned once in the
 * constructor, plus a ResourceLoaderViewModel for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lesson.ResourceLoaderViewModel;

import com.melnovia.tanim.melnovia.views.ui.ViewNoData;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBaseBinding2 extends ViewDataBinding {

    public final AppCompatButton retryButton;
    /**
     * Left null by the constructor; subclasses assign it, and it is not final.
     */
    protected ResourceLoaderViewModel viewModel;
    public final ShimmerFrameLayout shimmerLayout;
    public final RecyclerView recyclerView;
    public final ViewNoData emptyView;

    /**
     * appCompatButton becomes retryButton, shimmerFrameLayout becomes shimmerLayout and viewNoData
     * becomes emptyView, in argument order.
     */
    protected ShimmerListBaseBinding2(Object obj, View view, int i, AppCompatButton appCompatButton, ShimmerFrameLayout shimmerFrameLayout, RecyclerView recyclerView, ViewNoData viewNoData) {
        super(obj, view, i);
        this.retryButton = appCompatButton;
        this.shimmerLayout = shimmerFrameLayout;
        this.recyclerView = recyclerView;
        this.emptyView = viewNoData;
    }
}
