/*
 * Builds an AppRepository for Dagger. Four providers supply its constructor arguments; after
 * construction, ResultPresenterInjector writes into it the ExternalLinks from configProvider and
 * the AppDataManager from appDataManagerProvider. Both field writes happen inside get before the
 * instance is returned, so callers always receive a fully filled repository.
 */
package com.melnovia.tanim.melnovia.managers;

import com.melnovia.tanim.melnovia.data.database.MelnoViaDataBase;
import com.melnovia.tanim.melnovia.utils.ExternalLinks;

import dagger.internal.Factory;

import javax.inject.Provider;

import network.ApiService;

public final class ResultPresenterFactory implements Factory {

    /**
     * Raw Provider types; get casts each value to the parameter type it needs, and a mismatch
     * fails at that cast.
     */
    private final Provider authManagerProvider;
    private final Provider preferencesProvider;
    private final Provider serviceProvider;
    private final Provider databaseProvider;
    private final Provider configProvider;
    private final Provider appDataManagerProvider;


    public ResultPresenterFactory(Provider authManagerProvider, Provider preferencesProvider,
            Provider serviceProvider, Provider databaseProvider,
            Provider configProvider,
            Provider appDataManagerProvider) {
        this.authManagerProvider = authManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.serviceProvider = serviceProvider;
        this.databaseProvider = databaseProvider;
        this.configProvider = configProvider;
        this.appDataManagerProvider = appDataManagerProvider;
    }

    public static ResultPresenterFactory create(Provider authManagerProvider, Provider preferencesProvider,
            Provider serviceProvider, Provider databaseProvider,
            Provider configProvider,
            Provider appDataManagerProvider) {
        return new ResultPresenterFactory(authManagerProvider, preferencesProvider, serviceProvider, databaseProvider, configProvider, appDataManagerProvider);
    }

    /**
     * Constructor injection only: the repository it returns has neither networkUtils nor
     * appDataHelper set, so direct callers must fill both themselves.
     */
    public static AppRepository provideResultPresenter(AuthManager authManager,
            PreferencesManager preferencesManager, ApiService apiService, MelnoViaDataBase melnoViaDataBase) {
        AppRepository provideResultPresenter = new AppRepository(authManager, preferencesManager, apiService, melnoViaDataBase);
        return provideResultPresenter;
    }

    @Override
    public AppRepository get() {
        // Each call queries every provider again; whether that yields new objects or shared ones
        // depends on how those providers are scoped.
        AppRepository provideResultPresenter = provideResultPresenter((AuthManager) this.authManagerProvider.get(), (PreferencesManager) this.preferencesProvider.get(), (ApiService) this.serviceProvider.get(), (MelnoViaDataBase) this.databaseProvider.get());
        // Both fields are written after construction, so AppRepository's constructor cannot rely
        // on networkUtils or appDataHelper being set.
        ResultPresenterInjector.injectConfig(provideResultPresenter, (ExternalLinks) this.configProvider.get());
        // Asks appDataManagerProvider for the AppDataManager, which may build one through
        // ExamPresenterFactory.get.
        ResultPresenterInjector.injectPresenter(provideResultPresenter, (AppDataManager)this.appDataManagerProvider.get());
        return provideResultPresenter;
    }
}
