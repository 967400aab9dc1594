/*
 * Turns an ExamSelectionListener pick into a static call to
 * DorteVoListFragment.applyCategorySelection. The call also passes the bottom sheet, the type list
 * and the fragment fixed at construction.
 */
package app.dortevo.nav;

import com.melnovia.tanim.melnovia.dortevo.list.DorteVoListFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import listeners.ExamSelectionListener;

/**
 * Forwards a category pick to DorteVoListFragment.onCategorySelected, along with the sheet, type
 * list and fragment captured here.
 */
public final class DorteVoTypeCallback implements ExamSelectionListener {
  public final BottomSheetDialog sheet;

  public final List examTypes;

  public final DorteVoListFragment fragment;

  public DorteVoTypeCallback(BottomSheetDialog sheet, List examTypes, DorteVoListFragment fragment) {
    this.sheet = sheet;
    this.examTypes = examTypes;
    this.fragment = fragment;
  }

  @Override
  public final void onSelected(Object value) {
    // The picked value must be an Integer; any other type makes this cast throw
    // ClassCastException.
    DorteVoListFragment.applyCategorySelection(sheet, examTypes, fragment, (Integer) value);
  }
}
