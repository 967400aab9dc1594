/*
 * Member injection for AppRepository: injectPresenter sets appDataHelper and injectConfig sets
 * networkUtils; ResultPresenterFactory.get calls both right after construction.
 */
package com.melnovia.tanim.melnovia.managers;

import com.melnovia.tanim.melnovia.utils.ExternalLinks;

public abstract class ResultPresenterInjector {
    public static void injectPresenter(AppRepository appRepository, AppDataManager appDataManager) {
        appRepository.appDataHelper=appDataManager;
    }

    public static void injectConfig(AppRepository appRepository, ExternalLinks externalLinks) {
        appRepository.networkUtils = externalLinks;
    }
}
