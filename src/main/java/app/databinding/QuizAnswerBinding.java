/*
 * Abstract holder for the views of a quiz answer screen, from the submit, navigation, skip and
 * finish buttons to the option list, result header, spinner and no-data view. It also declares two
 * bindable values, an answer fragment and a QuizViewModel. Nothing in this class reads or assigns
 * those values, and the constructor only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovia.tanim.melnovia.quiz.QuizAnswerFragment;
import com.melnovia.tanim.melnovia.views.ui.ResultHeaderView;
import com.melnovia.tanim.melnovia.views.ui.SpinnerViewEx;
import com.melnovia.tanim.melnovia.views.ui.ViewNoData;

import quiz.QuizViewModel;

public abstract class QuizAnswerBinding extends ViewDataBinding {
  public final AppCompatButton submitButton;

  public final AppCompatImageButton nextButton;

  public final AppCompatImageButton previousButton;

  public final Button finishButton;

  public final AppCompatImageButton skipButton;

  public final ProgressBar progressBar;

  public final RecyclerView optionsList;

  public final ResultHeaderView resultHeader;

  public final SpinnerViewEx spinner;

  public final ConstraintLayout contentLayout;

  public final ViewNoData noDataView;

  public final View divider;

  /**
   * Null until something assigns it; this class never reads it.
   */
  protected QuizAnswerFragment mAnswerFragment;

  /**
   * Declared for subclasses; this class neither sets nor reads it.
   */
  protected QuizViewModel mViewModel;

  /**
   * Views are matched by position, not by type or name, so they must arrive in this order.
   * finishButton is a plain Button, while nextButton, previousButton and skipButton are image
   * buttons.
   */
  protected QuizAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, AppCompatImageButton nextButton,
      AppCompatImageButton previousButton, Button finishButton, AppCompatImageButton skipButton,
      ProgressBar progressBar, RecyclerView optionsList, ResultHeaderView resultHeader,
      SpinnerViewEx spinner, ConstraintLayout contentLayout, ViewNoData noDataView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.finishButton = finishButton;
    this.skipButton = skipButton;
    this.progressBar = progressBar;
    this.optionsList = optionsList;
    this.resultHeader = resultHeader;
    this.spinner = spinner;
    this.contentLayout = contentLayout;
    this.noDataView = noDataView;
    this.divider = divider;
  }
}
