/*
 * Builds a new ExamListAdapter from a context and display metrics on every call, with nothing
 * cached.
 */
package app.home2;

import android.content.Context;
import android.util.DisplayMetrics;

import providers.SheetProvider;

public abstract class ViewFactory implements SheetProvider {

	public static ExamListAdapter create(Context context, DisplayMetrics displayMetrics) {
		return new ExamListAdapter(context, displayMetrics);
	}
}
