/*
 * Holds a result screen's views as final public fields: three dividers, an icon, four layouts and
 * fifteen text views. It also keeps a protected QuizViewModel for subclasses. A subclass locates
 * the views and passes them to the protected constructor, which forwards the binding component,
 * root and observed-field count to ViewDataBinding and assigns each field. setViewModel is
 * abstract, so storing the model and any rebind are left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import quiz.QuizViewModel;

public abstract class ResultScreenBinding extends ViewDataBinding  {

    // views
    @androidx.annotation.NonNull
    public final android.view.View bottomDivider;
    @androidx.annotation.NonNull
    public final android.widget.TextView actionText;
    @androidx.annotation.NonNull
    public final android.widget.TextView accuracyText;
    @androidx.annotation.NonNull
    public final android.widget.TextView correctText;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout contentLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout footerLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView hintText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @androidx.annotation.NonNull
    public final android.widget.TextView levelText;
    @androidx.annotation.NonNull
    public final android.view.View middleDivider;
    @androidx.annotation.NonNull
    public final android.widget.TextView messageText;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout detailLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView rankText;
    @androidx.annotation.NonNull
    public final android.widget.TextView scoreText;
    @androidx.annotation.NonNull
    public final android.widget.TextView statusText;
    @androidx.annotation.NonNull
    public final android.view.View topDivider;
    @androidx.annotation.NonNull
    public final android.widget.TextView valueText;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView timeText;
    @androidx.annotation.NonNull
    public final android.widget.TextView totalText;
    @androidx.annotation.NonNull
    public final android.widget.TextView wrongText;
    /**
     * Set from its own constructor argument, separate from the _root view given to
     * ViewDataBinding.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    protected QuizViewModel mViewModel;

    /**
     * Arguments come in a fixed order that differs from the field declarations: top, middle and
     * bottom dividers; title, subtitle, value; icon; content, detail, footer and root layouts;
     * then score, level, accuracy, correct, wrong, total, time, rank, hint, status, message and
     * action. Many share the TextView type, so two swapped arguments still compile and land in the
     * wrong fields.
     */
    protected ResultScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View topDivider
        , android.view.View middleDivider
        , android.view.View bottomDivider
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView valueText
        , androidx.appcompat.widget.AppCompatImageView iconView
        , android.widget.LinearLayout contentLayout
        , android.widget.RelativeLayout detailLayout
        , android.widget.LinearLayout footerLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView scoreText
        , android.widget.TextView levelText
        , android.widget.TextView accuracyText
        , android.widget.TextView correctText
        , android.widget.TextView wrongText
        , android.widget.TextView totalText
        , android.widget.TextView timeText
        , android.widget.TextView rankText
        , android.widget.TextView hintText
        , android.widget.TextView statusText
        , android.widget.TextView messageText
        , android.widget.TextView actionText
    ) {
        // Each argument is stored as given, with no null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.detailLayout = detailLayout;
        this.footerLayout = footerLayout;
        this.rootLayout = rootLayout;
        this.scoreText = scoreText;
        this.levelText = levelText;
        this.accuracyText = accuracyText;
        this.correctText = correctText;
        this.wrongText = wrongText;
        this.totalText = totalText;
        this.timeText = timeText;
        this.rankText = rankText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.messageText = messageText;
        this.actionText = actionText;
    }
    /**
     * Abstract: the subclass decides where the model is kept and whether a rebind follows, with
     * mViewModel as the field provided for it.
     */
    public abstract void setViewModel(QuizViewModel ViewModel);

}
