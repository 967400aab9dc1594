/*
 * Sets an ExamTypeDialog's package-visible manager field; call it before that dialog's onCreate
 * runs.
 */
package app.dialog;

import com.melnovia.tanim.melnovia.managers.DataManager;

public abstract class ManagerInjector {
    public static void inject(ExamTypeDialog dialog, DataManager manager) {
        dialog.manager = manager;
    }
}
