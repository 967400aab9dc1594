/*
 * Holds the views of a results layout as final fields: a submit button, a divider, five
 * RecentResultView entries, an empty-state text, and the included summary panel, which is kept as
 * a ViewBindingHelper rather than a plain view. A subclass assigns them once through the protected
 * constructor, and the HomeViewModel goes in the result field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.home2.HomeViewModel;

import com.melnovia.tanim.melnovia.views.ui.RecentResultView;

public abstract class RecentResultsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewBindingHelper summaryPanel;

    @NonNull
    public final RecentResultView firstResult;

    @NonNull
    public final RecentResultView secondResult;

    @NonNull
    public final RecentResultView thirdResult;

    @NonNull
    public final RecentResultView fourthResult;

    @NonNull
    public final RecentResultView fifthResult;

    @NonNull
    public final TextView emptyText;

    protected HomeViewModel result;

    /**
     * The five RecentResultView arguments fill firstResult to fifthResult in the order given;
     * swapping two of them still compiles.
     */
    protected RecentResultsBinding(Object obj, View view, int localFieldCount, AppCompatButton appCompatButton, View view2, ViewBindingHelper viewBindingHelper, RecentResultView recentResultView, RecentResultView recentResultView2, RecentResultView recentResultView3, RecentResultView recentResultView4, RecentResultView recentResultView5, TextView textView) {
        super(obj, view, localFieldCount);
        this.submitButton = appCompatButton;
        this.divider = view2;
        this.summaryPanel = viewBindingHelper;
        this.firstResult = recentResultView;
        this.secondResult = recentResultView2;
        this.thirdResult = recentResultView3;
        this.fourthResult = recentResultView4;
        this.fifthResult = recentResultView5;
        this.emptyText = textView;
    }
}
