/*
 * Static setters that inject the executors, the exam list adapter and the exam type dialog into a
 * HomeFragment's fields, each by direct assignment with no checks.
 */
package app.home2;

import app.dialog.ExamTypeDialog;

import com.melnovia.tanim.melnovia.base.AppExecutors;
import com.melnovia.tanim.melnovia.home.HomeFragment;

public abstract class HomeFragmentSetters {

	public static void setBaseRouter(HomeFragment instance, AppExecutors mainLooper) {
		instance.appExecutors = mainLooper;
	}

	public static void setHomeRouter(HomeFragment instance, ExamListAdapter categorySelectionItem) {
		instance.bannerAdapter = categorySelectionItem;
	}

	public static void setLoader(HomeFragment instance, ExamTypeDialog exitAlertDialog) {
		instance.examDialog = exitAlertDialog;
	}
}
