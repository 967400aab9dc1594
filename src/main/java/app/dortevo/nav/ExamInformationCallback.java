/*
 * Turns an ExamSelectionListener pick into a static call to
 * DorteVoListFragment.navigateToExamDetail. The call passes the captured ExamInformation along
 * with the one picked.
 */
package app.dortevo.nav;

import com.melnovia.tanim.melnovia.data.ExamInformation;
import com.melnovia.tanim.melnovia.dortevo.list.DorteVoListFragment;

import listeners.ExamSelectionListener;

/**
 * Forwards a picked exam to DorteVoListFragment.navigateToExamAction, along with the
 * ExamInformation captured here.
 */
public final class ExamInformationCallback implements ExamSelectionListener {
  public final DorteVoListFragment fragment;

  public final ExamInformation examInformation;

  public ExamInformationCallback(DorteVoListFragment fragment, ExamInformation examInformation) {
    this.fragment = fragment;
    this.examInformation = examInformation;
  }

  @Override
  public final void onSelected(Object value) {
    // The picked value must be an ExamInformation, or this cast throws ClassCastException.
    DorteVoListFragment.navigateToExamDetail(fragment, examInformation, (ExamInformation) value);
  }
}
