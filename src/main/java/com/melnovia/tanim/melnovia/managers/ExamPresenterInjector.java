/*
 * Performs the field injection for AppDataManager, writing the ExternalLinks into its networkUtils
 * field once the object has been constructed.
 */
package com.melnovia.tanim.melnovia.managers;

import com.melnovia.tanim.melnovia.utils.ExternalLinks;

public abstract class ExamPresenterInjector {
    public static void injectConfig(AppDataManager appDataManager, ExternalLinks externalLinks) {
        appDataManager.networkUtils = externalLinks;
    }
}
