/*
 * Holds the views of an exam result screen for data binding, along with the ExamResult they
 * display.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovia.tanim.melnovia.dortevo.model.ExamResult;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * All view fields are public and final, so callers reach the views directly but cannot replace
 * them after construction.
 */
public abstract class ExamResultBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  /**
   * divider and separator are typed as plain View, so a view of any kind can fill them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RecyclerView questionList;

  /**
   * resultLabel1 to resultLabel27 differ only by their number. A label's role is set solely by the
   * view the subclass passes into that constructor slot.
   */
  @NonNull
  public final MaterialTextView resultLabel1;

  @NonNull
  public final MaterialTextView resultLabel2;

  @NonNull
  public final MaterialTextView resultLabel3;

  @NonNull
  public final MaterialTextView resultLabel4;

  @NonNull
  public final MaterialTextView resultLabel5;

  @NonNull
  public final MaterialTextView resultLabel6;

  @NonNull
  public final MaterialTextView resultLabel7;

  @NonNull
  public final MaterialTextView resultLabel8;

  @NonNull
  public final MaterialTextView resultLabel9;

  @NonNull
  public final MaterialTextView resultLabel10;

  @NonNull
  public final MaterialTextView resultLabel11;

  @NonNull
  public final MaterialTextView resultLabel12;

  @NonNull
  public final MaterialTextView resultLabel13;

  @NonNull
  public final MaterialTextView resultLabel14;

  @NonNull
  public final MaterialTextView resultLabel15;

  @NonNull
  public final MaterialTextView resultLabel16;

  @NonNull
  public final MaterialTextView resultLabel17;

  @NonNull
  public final MaterialTextView resultLabel18;

  @NonNull
  public final MaterialTextView resultLabel19;

  @NonNull
  public final MaterialTextView resultLabel20;

  @NonNull
  public final MaterialTextView resultLabel21;

  @NonNull
  public final MaterialTextView resultLabel22;

  @NonNull
  public final MaterialTextView resultLabel23;

  @NonNull
  public final MaterialTextView resultLabel24;

  @NonNull
  public final MaterialTextView resultLabel25;

  @NonNull
  public final MaterialTextView resultLabel26;

  @NonNull
  public final MaterialTextView resultLabel27;

  /**
   * Like the labels, the six ConstraintLayout panels share one type, so the order of the
   * constructor arguments alone decides which layout each field holds.
   */
  @NonNull
  public final ConstraintLayout summaryPanel;

  @NonNull
  public final ConstraintLayout detailPanel;

  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout scorePanel;

  @NonNull
  public final ConstraintLayout timePanel;

  @NonNull
  public final ConstraintLayout rankPanel;

  @NonNull
  public final ConstraintLayout feedbackPanel;

  /**
   * Bound model for the layout. This class never assigns it, so it stays null until code in a
   * subclass or in this package sets it. Because it is protected, outside callers cannot read it
   * directly.
   */
  @Bindable
  protected ExamResult mExamResult;

  /**
   * Takes 38 views after the three ViewDataBinding arguments, in the same order as the field
   * declarations. Twenty-seven of them are MaterialTextView and six are ConstraintLayout, so the
   * compiler cannot catch two arguments given in the wrong order. The views would just trade
   * places.
   */
  protected ExamResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, View divider, AppCompatImageView iconImage,
      RecyclerView questionList, MaterialTextView resultLabel1, MaterialTextView resultLabel2,
      MaterialTextView resultLabel3, MaterialTextView resultLabel4, MaterialTextView resultLabel5,
      MaterialTextView resultLabel6, MaterialTextView resultLabel7, MaterialTextView resultLabel8,
      MaterialTextView resultLabel9, MaterialTextView resultLabel10,
      MaterialTextView resultLabel11, MaterialTextView resultLabel12,
      MaterialTextView resultLabel13, MaterialTextView resultLabel14,
      MaterialTextView resultLabel15, MaterialTextView resultLabel16,
      MaterialTextView resultLabel17, MaterialTextView resultLabel18,
      MaterialTextView resultLabel19, MaterialTextView resultLabel20,
      MaterialTextView resultLabel21, MaterialTextView resultLabel22,
      MaterialTextView resultLabel23, MaterialTextView resultLabel24,
      MaterialTextView resultLabel25, MaterialTextView resultLabel26,
      MaterialTextView resultLabel27, ConstraintLayout summaryPanel, ConstraintLayout detailPanel,
      View separator, ConstraintLayout scorePanel, ConstraintLayout timePanel,
      ConstraintLayout rankPanel, ConstraintLayout feedbackPanel) {
    // The superclass is set up before any field is stored, and the binding component and local
    // field count go to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.divider = divider;
    this.iconImage = iconImage;
    this.questionList = questionList;
    this.resultLabel1 = resultLabel1;
    this.resultLabel2 = resultLabel2;
    this.resultLabel3 = resultLabel3;
    this.resultLabel4 = resultLabel4;
    this.resultLabel5 = resultLabel5;
    this.resultLabel6 = resultLabel6;
    this.resultLabel7 = resultLabel7;
    this.resultLabel8 = resultLabel8;
    this.resultLabel9 = resultLabel9;
    this.resultLabel10 = resultLabel10;
    this.resultLabel11 = resultLabel11;
    this.resultLabel12 = resultLabel12;
    this.resultLabel13 = resultLabel13;
    this.resultLabel14 = resultLabel14;
    this.resultLabel15 = resultLabel15;
    this.resultLabel16 = resultLabel16;
    this.resultLabel17 = resultLabel17;
    this.resultLabel18 = resultLabel18;
    this.resultLabel19 = resultLabel19;
    this.resultLabel20 = resultLabel20;
    this.resultLabel21 = resultLabel21;
    this.resultLabel22 = resultLabel22;
    this.resultLabel23 = resultLabel23;
    this.resultLabel24 = resultLabel24;
    this.resultLabel25 = resultLabel25;
    this.resultLabel26 = resultLabel26;
    this.resultLabel27 = resultLabel27;
    this.summaryPanel = summaryPanel;
    this.detailPanel = detailPanel;
    this.separator = separator;
    this.scorePanel = scorePanel;
    this.timePanel = timePanel;
    this.rankPanel = rankPanel;
    this.feedbackPanel = feedbackPanel;
  }
}
