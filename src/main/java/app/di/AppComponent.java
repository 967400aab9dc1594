/*
 * Exposes the app-wide services that ActivityComponent and DaggerProfileComponent read from:
 * DataManager, DataRepository, DisplayMetrics, AppExecutors and ApiService. Building it needs only
 * the Application.
 */
package app.di;

import android.app.Application;
import android.util.DisplayMetrics;

import com.melnovia.tanim.melnovia.base.AppExecutors;
import com.melnovia.tanim.melnovia.managers.DataManager;

import network.ApiService;
import exam.repository.DataRepository;

public interface AppComponent {
    DataManager getSessionManager();
    DataRepository getRepository();
    DisplayMetrics getDisplayMetrics();
    AppExecutors getBaseHelper();
    ApiService getApiService();

    /**
     * Implemented by the builder that AppComponentFactory.factory() returns.
     */
    interface Builder{
        AppComponent build();

        /**
         * Must be called before build(). AppComponentFactory passes the value to Preconditions.checkBuilderRequirement when
         * building.
         */
        Builder application(Application app);
    }
}
