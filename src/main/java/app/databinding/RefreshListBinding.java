/*
 * Abstract base that holds a refreshable list screen's RecyclerView, SwipeRefreshLayout,
 * ProgressBar and ViewNoData empty view, plus a @Bindable PackageViewModel for subclasses to set
 * and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.packages.ui.PackageViewModel;

import com.melnovia.tanim.melnovia.views.ui.ViewNoData;

public abstract class RefreshListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ViewNoData emptyView;

    @Bindable
    protected PackageViewModel listViewModel;

    /**
     * Views arrive in the order progress bar, recycler, refresh layout, empty view, and a subclass
     * must pass them in that order.
     */
    protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
        ViewNoData emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
    }

}
