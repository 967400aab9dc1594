/*
 * Declares the views of a quiz question panel: three option buttons, question and timer texts, a
 * progress bar, a divider, and the question and options layouts. The constructor stores each of
 * them once. The nullable state field starts null and is left to the abstract setState, which
 * concrete subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import quiz.QuizViewModel;

public abstract class QuizOptionsBinding extends ViewDataBinding {
  
  
  @NonNull
  public final AppCompatButton option1Button;
  
  
  @NonNull
  public final AppCompatButton option2Button;
  
  
  @NonNull
  public final AppCompatButton option3Button;
  
  
  @NonNull
  public final View divider;
  
  
  @NonNull
  public final RelativeLayout questionLayout;
  
  
  @NonNull
  public final LinearLayout optionsLayout;
  
  
  @NonNull
  public final ProgressBar progressBar;
  
  
  @NonNull
  public final TextView questionText;
  
  
  @NonNull
  public final TextView timerText;

  /**
   * Not assigned anywhere in this class; it stays null unless a subclass's setState stores a
   * value.
   */
  @Nullable
  protected QuizViewModel state;
  
  
  protected QuizOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton option1Button, AppCompatButton option2Button, AppCompatButton option3Button,
        View divider, RelativeLayout questionLayout, LinearLayout optionsLayout,
        ProgressBar progressBar, TextView questionText, TextView timerText ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.option1Button = option1Button;
    this.option2Button = option2Button;
    this.option3Button = option3Button;
    this.divider = divider;
    this.questionLayout = questionLayout;
    this.optionsLayout = optionsLayout;
    this.progressBar = progressBar;
    this.questionText = questionText;
    this.timerText = timerText;
  }
  
  
  /**
   * Abstract, so each concrete binding decides how a new state is stored and whether the views are
   * rebound; the annotation allows null.
   */
  public abstract void setState(@Nullable QuizViewModel state);

}
