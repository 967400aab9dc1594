package app.home2;

import android.view.View;

import com.melnovia.tanim.melnovia.data.ExamInformation;

import app.listener.ExamSelectionListener;

public final class ExamInfoBinder implements ExamSelectionListener {
	public final View view;

	public ExamInfoBinder(View view) {
		this.view = view;
	}

	/**
	 * Expects an ExamInformation. Any other type throws ClassCastException before navigation
	 * starts.
	 */
	@Override
	public final void onSelected(Object t) {
		ExamInformation info = (ExamInformation) t;
		ExamListAdapter.navigateToExamInfo(this.view, info);
	}
}
