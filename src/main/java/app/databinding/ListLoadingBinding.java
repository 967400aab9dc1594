/*
 * Base for a list screen binding that keeps a loading container with its progress bar, the list,
 * the frame around it and an empty-state view as public final fields, with no binding logic of its
 * own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovia.tanim.melnovia.views.ui.ViewNoData;

public abstract class ListLoadingBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout loadingContainer;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final FrameLayout listFrame;

    @NonNull
    public final ViewNoData noDataView;

    /**
     * The parameter order differs from the field order, since loadingContainer comes before
     * progressBar; each reference is stored as given.
     */
    protected ListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 LinearLayout loadingContainer,
                                 ProgressBar progressBar,
                                 RecyclerView recyclerList,
                                 FrameLayout listFrame,
                                 ViewNoData noDataView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingContainer = loadingContainer;
        this.progressBar = progressBar;
        this.recyclerList = recyclerList;
        this.listFrame = listFrame;
        this.noDataView = noDataView;
    }
}
