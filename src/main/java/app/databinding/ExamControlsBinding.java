/*
 * Gathers the views of an exam screen into final fields, along with protected slots for the exam
 * view model and a question adapter. These views include buttons, a progress bar, a result list
 * with its header, and an included toolbar. A concrete subclass maps the layout and passes every
 * view to the constructor, which stores each one unchanged. The adapter reaches the binding
 * through the abstract setPresenter, whose handling each subclass defines.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.report.adapter.QuestionAdapter;

import com.melnovia.tanim.melnovia.exam.ExamViewModel;
import com.melnovia.tanim.melnovia.views.ui.ResultHeaderView;
import com.melnovia.tanim.melnovia.views.ui.SpinnerViewEx;
import com.melnovia.tanim.melnovia.views.ui.ViewNoData;

public abstract class ExamControlsBinding extends ViewDataBinding {

    public final AppCompatImageButton backButton;

    public final AppCompatButton submitButton;

    public final AppCompatImageButton shareButton;

    public final AppCompatImageButton bookmarkButton;

    public final AppCompatImageButton zoomInButton;

    public final AppCompatImageButton zoomOutButton;

    public final AppCompatImageButton previousButton;

    public final AppCompatImageButton nextButton;

    public final AppCompatButton startButton;

    public final AppCompatButton stopButton;

    public final AppCompatImageButton helpButton;

    public final AppCompatImageButton menuButton;

    public final AppCompatImageButton closeButton;

    public final ProgressBar progressBar;

    /**
     * Holds the list view only; this class sets no adapter or layout manager on it.
     */
    public final RecyclerView resultList;

    public final ResultHeaderView resultHeader;

    public final SpinnerViewEx spinner;

    public final FrameLayout contentFrame;

    public final ConstraintLayout toolsLayout;

    public final ViewNoData noDataView;

    public final ConstraintLayout footerLayout;

    /**
     * This is the binding object of an included layout rather than a view; its views are reached
     * through that binding's own fields and its getRoot().
     */
    public final ExamToolbarBinding toolbarBinding;

    public final View divider;

    /**
     * Both protected slots start null, and nothing in this class assigns them.
     */
    protected ExamViewModel examViewModel;

    protected QuestionAdapter presenter;

    /**
     * Parameters follow the field declaration order one for one. Many of them share the type
     * AppCompatImageButton, so passing two of these in the wrong order still compiles but wires
     * the wrong buttons.
     */
    protected ExamControlsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton backButton, AppCompatButton submitButton, AppCompatImageButton shareButton, AppCompatImageButton bookmarkButton, AppCompatImageButton zoomInButton, AppCompatImageButton zoomOutButton, AppCompatImageButton previousButton, AppCompatImageButton nextButton, AppCompatButton startButton, AppCompatButton stopButton, AppCompatImageButton helpButton, AppCompatImageButton menuButton, AppCompatImageButton closeButton, ProgressBar progressBar, RecyclerView resultList, ResultHeaderView resultHeader, SpinnerViewEx spinner, FrameLayout contentFrame, ConstraintLayout toolsLayout, ViewNoData noDataView, ConstraintLayout footerLayout, ExamToolbarBinding toolbarBinding, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.shareButton = shareButton;
        this.bookmarkButton = bookmarkButton;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.helpButton = helpButton;
        this.menuButton = menuButton;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.resultList = resultList;
        this.resultHeader = resultHeader;
        this.spinner = spinner;
        this.contentFrame = contentFrame;
        this.toolsLayout = toolsLayout;
        this.noDataView = noDataView;
        this.footerLayout = footerLayout;
        this.toolbarBinding = toolbarBinding;
        this.divider = divider;
    }

    /**
     * Abstract, so every concrete subclass decides how the adapter is stored and applied to the
     * views; the protected presenter field has the same type.
     */
    public abstract void setPresenter(QuestionAdapter questionAdapter);
}
