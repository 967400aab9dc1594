/*
 * Creates a new ExamTypeDialog for the given context on each static create call.
 */
package app.dialog;

import android.content.Context;

import providers.SheetProvider;

public abstract class ExamSheetFactory implements SheetProvider {
    public static ExamTypeDialog create(Context context) { return new ExamTypeDialog(context); }
}
