/*
 * Abstract binding base for a quiz layout. It stores fourteen views as public final fields, set
 * once in the constructor. These include five OptionViewQuiz answer rows, the question, counter
 * and hint texts, a progress indicator, a close icon and left and right icons.
 */
package app.databinding;

import androidx.annotation.NonNull;

import com.melnovia.tanim.melnovia.views.ui.OptionViewQuiz;

public abstract class QuizOptionsBinding2 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;
    @NonNull
    public final OptionViewQuiz optionA;
    /**
     * optionA to optionE are separate fields, so code that treats them as a group must list all
     * five.
     */
    @NonNull
    public final OptionViewQuiz optionB;
    @NonNull
    public final OptionViewQuiz optionC;
    @NonNull
    public final OptionViewQuiz optionD;
    @NonNull
    public final OptionViewQuiz optionE;
    @NonNull
    public final android.widget.LinearLayout optionsLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconLeft;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconRight;
    @NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressBar;
    @NonNull
    public final android.widget.TextView questionText;
    @NonNull
    public final android.widget.TextView counterText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    protected QuizOptionsBinding2(Object bindingComponent,
            android.view.View view,
            int localFieldCount,
            androidx.appcompat.widget.AppCompatImageView closeIcon,
            OptionViewQuiz optionA,
            OptionViewQuiz optionB,
            OptionViewQuiz optionC,
            OptionViewQuiz optionD,
            OptionViewQuiz optionE,
            android.widget.LinearLayout optionsLayout,
            androidx.appcompat.widget.AppCompatImageView iconLeft,
            androidx.appcompat.widget.AppCompatImageView iconRight,
            com.google.android.material.progressindicator.LinearProgressIndicator progressBar,
            android.widget.TextView questionText,
            android.widget.TextView counterText,
            android.widget.TextView hintText,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        // localFieldCount is passed to ViewDataBinding, then the views are stored in declaration
        // order with no checks. The @NonNull marks are annotations only, so a null argument is not
        // rejected here.
        super(bindingComponent, view, localFieldCount);
        this.closeIcon = closeIcon;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.optionE = optionE;
        this.optionsLayout = optionsLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.progressBar = progressBar;
        this.questionText = questionText;
        this.counterText = counterText;
        this.hintText = hintText;
        this.rootLayout = rootLayout;
    }
}
