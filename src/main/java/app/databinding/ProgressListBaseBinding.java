/*
 * Base binding for a list screen. It holds a retry button, a header view, a progress bar, a
 * recycler view and a ViewNoData empty view, each assigned once in the constructor. It also holds
 * a PageListViewModel for subclasses to set.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.examresult.PageListViewModel;

import com.melnovia.tanim.melnovia.views.ui.ViewNoData;

public abstract class ProgressListBaseBinding extends ViewDataBinding {

    public final AppCompatButton retryButton;
    /**
     * Unlike the final view fields, this model is protected and mutable. The constructor leaves it
     * null until a subclass assigns it.
     */
    protected PageListViewModel listViewModel;
    public final View headerView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ViewNoData emptyView;

    /**
     * The appCompatButton argument becomes retryButton and viewNoData becomes emptyView, so
     * subclasses must pass them in this order.
     */
    protected ProgressListBaseBinding(Object obj, View view, int i, AppCompatButton appCompatButton, View headerView, ProgressBar progressBar, RecyclerView recyclerView, ViewNoData viewNoData) {
        super(obj, view, i);
        this.retryButton = appCompatButton;
        this.headerView = headerView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyView = viewNoData;
    }
}
