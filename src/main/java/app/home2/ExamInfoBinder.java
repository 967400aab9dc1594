/*
 * Forwards a selected item to the adapter's exam-info navigation, using the view given at
 * construction.
 */
package app.home2;

import android.view.View;

import com.melnovia.tanim.melnovia.data.ExamInformation;

import listeners.ExamSelectionListener;

public final class ExamInfoBinder implements ExamSelectionListener {
	public final View view;

	public ExamInfoBinder(View view) {
		this.view = view;
	}

	@Override
	public final void onSelected(Object t) {
		// An item that is not an ExamInformation throws ClassCastException here.
		ExamInformation info = (ExamInformation) t;
		ExamListAdapter.Companion.navigateToExamInfo(this.view, info);
	}
}
