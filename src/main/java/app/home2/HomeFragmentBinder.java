/*
 * Forwards a selected string to the home fragment so it reloads its content for that value.
 */
package app.home2;

import com.melnovia.tanim.melnovia.home.HomeFragment;

import listeners.ExamSelectionListener;

public final class HomeFragmentBinder implements ExamSelectionListener {
	public final HomeFragment fragment;

	public HomeFragmentBinder(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSelected(Object t) {
		// A non-string item throws ClassCastException.
		String str = (String) t;
		HomeFragment.reloadContent(this.fragment, str);
	}
}
