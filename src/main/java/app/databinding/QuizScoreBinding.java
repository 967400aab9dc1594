/*
 * Gives typed access to a quiz score layout: an action button, a primary text, a second label, six
 * value texts and a content layout, along with the QuizViewModel the layout reads from. Subclasses
 * supply the views through the constructor and must implement setViewModel to receive the view
 * model. All view fields are final and marked non-null, so they are fixed for the life of the
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import quiz.QuizViewModel;

public abstract class QuizScoreBinding extends ViewDataBinding {

    /**
     * Bindable so generated expressions can react when it changes; like any object field it starts
     * null.
     */
    @Bindable
    protected QuizViewModel mViewModel;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final MaterialTextView primaryText;
    @NonNull
    public final TextView firstValueText;
    @NonNull
    public final MaterialTextView secondLabelText;
    @NonNull
    public final TextView secondValueText;
    @NonNull
    public final TextView thirdValueText;
    @NonNull
    public final TextView fourthValueText;
    @NonNull
    public final TextView fifthValueText;
    @NonNull
    public final TextView sixthValueText;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Declared here so code holding only this base type can pass in a QuizViewModel; the
     * annotation allows a null argument.
     */
    public abstract void setViewModel(@Nullable QuizViewModel viewModel);

    /**
     * Ten views are stored in parameter order; none of them is checked for null here.
     */
    protected QuizScoreBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton actionButton, MaterialTextView primaryText, TextView firstValueText, MaterialTextView secondLabelText, TextView secondValueText, TextView thirdValueText, TextView fourthValueText, TextView fifthValueText, TextView sixthValueText, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.primaryText = primaryText;
        this.firstValueText = firstValueText;
        this.secondLabelText = secondLabelText;
        this.secondValueText = secondValueText;
        this.thirdValueText = thirdValueText;
        this.fourthValueText = fourthValueText;
        this.fifthValueText = fifthValueText;
        this.sixthValueText = sixthValueText;
        this.contentLayout = contentLayout;
    }
}
