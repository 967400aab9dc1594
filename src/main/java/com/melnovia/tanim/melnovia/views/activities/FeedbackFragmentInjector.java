package com.melnovia.tanim.melnovia.views.activities;

import com.melnovia.tanim.melnovia.managers.DataManager;

/**
 * Support injection in {@link FeedbackFragment}.
 */
public abstract class FeedbackFragmentInjector {

    /**
     * Injects the required dependencies in the given instance.
     * @param instance a {@link FeedbackFragment} object.
     */
    public static void inject(FeedbackFragment instance, DataManager manager) {
        // Writes the package-private field directly, so this class must stay in FeedbackFragment's
        // package.
        instance.sessionManager = manager;
    }
}
