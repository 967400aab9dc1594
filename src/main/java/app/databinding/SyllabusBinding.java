/*
 * Exposes the views of a syllabus screen as final fields so callers can reach them directly, and
 * holds an optional HomeViewModel for a concrete subclass to bind. A subclass passes in views it
 * has already located through the protected constructor. That constructor hands the binding
 * component, root view and observed-field count to ViewDataBinding, then stores each view. Binding
 * the view model is left to the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home2.HomeViewModel;

import com.melnovia.tanim.melnovia.views.ui.MetalRecyclerViewPager;
import com.melnovia.tanim.melnovia.views.ui.ViewNoData;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class SyllabusBinding extends ViewDataBinding {

    /**
     * Only declared here; this class never reads or writes it, so it stays null unless a
     * subclass's setViewModel stores a value.
     */
    @Nullable
    protected HomeViewModel mViewModel;

    @NonNull
    public final MaterialButton allButton;

    @NonNull
    public final MaterialButton mixSyllabusButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MetalRecyclerViewPager syllabusPager;

    @NonNull
    public final RecyclerView syllabusList;

    @NonNull
    public final RecyclerView mixList;

    @NonNull
    public final ShimmerFrameLayout allShimmer;

    @NonNull
    public final ShimmerFrameLayout mixShimmer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView emptyTitle;

    @NonNull
    public final TextView emptyMessage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ViewNoData noDataView;

    protected SyllabusBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton allButton, MaterialButton mixSyllabusButton, ConstraintLayout rootLayout, MetalRecyclerViewPager syllabusPager, RecyclerView syllabusList, RecyclerView mixList, ShimmerFrameLayout allShimmer, ShimmerFrameLayout mixShimmer, TabLayout tabLayout, TextView emptyTitle, TextView emptyMessage, ConstraintLayout contentLayout, ViewNoData noDataView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allButton = allButton;
        this.mixSyllabusButton = mixSyllabusButton;
        this.rootLayout = rootLayout;
        this.syllabusPager = syllabusPager;
        this.syllabusList = syllabusList;
        this.mixList = mixList;
        this.allShimmer = allShimmer;
        this.mixShimmer = mixShimmer;
        this.tabLayout = tabLayout;
        this.emptyTitle = emptyTitle;
        this.emptyMessage = emptyMessage;
        this.contentLayout = contentLayout;
        this.noDataView = noDataView;
    }

    /**
     * Subclasses decide how the model reaches the views; nothing in this class calls it.
     */
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

}
