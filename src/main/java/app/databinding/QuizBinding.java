/*
 * Assembles a quiz screen from three child bindings (header, footer score and options) plus a
 * custom QuizView, so callers reach the inner views through those child bindings. A nullable
 * QuizViewModel field holds the screen state for subclasses, and the constructor only stores the
 * four parts.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.views.ui.QuizView;

import quiz.QuizViewModel;

public abstract class QuizBinding extends ViewDataBinding {
  
  
  @NonNull
  public final ResultScreenBinding header;
  
  
  @NonNull
  public final QuizScoreBinding footer;
  
  
  @NonNull
  public final QuizOptionsBinding options;
  
  
  @NonNull
  public final QuizView quizView;

  @Nullable
  protected QuizViewModel state;
  
  
  protected QuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ResultScreenBinding header, QuizScoreBinding footer, QuizOptionsBinding options,
        QuizView quizView ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.footer = footer;
    this.options = options;
    this.quizView = quizView;
  }

}
