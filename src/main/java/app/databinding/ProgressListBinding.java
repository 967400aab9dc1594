/*
 * Declares the views of a progress list screen: a progress bar, a recycler view, an empty-state
 * text and a frame container. It also declares a ProgressViewModel variable that nothing here
 * assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import progress.ProgressViewModel;

public abstract class ProgressListBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final FrameLayout container;

    protected ProgressViewModel viewModel;

    /**
     * A subclass must pass the four views in this order; each is stored once as a final reference.
     */
    protected ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar, RecyclerView recyclerView, TextView emptyText,
        FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.container = container;
    }

}
