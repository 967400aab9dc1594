/*
 * Holds the views of a lesson list screen (a retry button, a progress bar, a RecyclerView and a
 * no-data view) as public final fields set once by the protected constructor. The nullable
 * LessonListViewModel is for a concrete subclass to store and read when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovia.tanim.melnovia.views.ui.ViewNoData;

import app.lesson.LessonListViewModel;

public abstract class ListScreenBinding3 extends ViewDataBinding {

    @NonNull
    public final AppCompatButton retryButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ViewNoData noDataView;

    /**
     * Null until a subclass stores one.
     */
    @Nullable
    protected LessonListViewModel viewModel;

    protected ListScreenBinding3(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton retryButton, ProgressBar progressBar, RecyclerView recyclerView, ViewNoData noDataView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.retryButton = retryButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.noDataView = noDataView;
    }

}
