/*
 * Builds an AppDataManager for Dagger from six providers. Five of them supply its constructor
 * arguments, and the sixth supplies the ExternalLinks that ExamPresenterInjector writes into the
 * instance afterwards. get drives the whole sequence: it constructs the instance, then injects the
 * field, then returns it.
 */
package com.melnovia.tanim.melnovia.managers;

import com.melnovia.tanim.melnovia.base.AppExecutors;
import com.melnovia.tanim.melnovia.data.database.MelnoViaDataBase;
import com.melnovia.tanim.melnovia.utils.ExternalLinks;

import dagger.internal.Factory;

import javax.inject.Provider;

import network.ApiService;

public final class ExamPresenterFactory implements Factory {

    /**
     * The providers are raw types, so get casts each result; a provider that yields the wrong type
     * fails there with a ClassCastException.
     */
    private final Provider authManagerProvider;
    private final Provider preferencesProvider;
    private final Provider serviceProvider;
    private final Provider databaseProvider;
    private final Provider appBaseProvider;
    private final Provider configProvider;

    public ExamPresenterFactory(Provider authManagerProvider, Provider preferencesProvider,
            Provider serviceProvider, Provider databaseProvider,
            Provider appBaseProvider,
            Provider configProvider) {
        this.authManagerProvider = authManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.serviceProvider = serviceProvider;
        this.databaseProvider = databaseProvider;
        this.appBaseProvider = appBaseProvider;
        this.configProvider = configProvider;
    }

    /**
     * A static entry point that only wraps the constructor, so callers can obtain the factory
     * without writing new.
     */
    public static ExamPresenterFactory create(Provider authManagerProvider, Provider preferencesProvider,
            Provider serviceProvider, Provider databaseProvider,
            Provider appBaseProvider,
            Provider configProvider) {
        return new ExamPresenterFactory(authManagerProvider, preferencesProvider, serviceProvider, databaseProvider, appBaseProvider, configProvider);
    }

    /**
     * Constructor injection only: the instance it returns has no networkUtils yet, so code that
     * calls this directly, instead of get, must set that field itself.
     */
    public static AppDataManager provideExamPresenter(AuthManager authManager,
            PreferencesManager preferencesManager, ApiService apiService, MelnoViaDataBase melnoViaDataBase,
            AppExecutors appExecutors) {
        AppDataManager provideExamPresenter = new AppDataManager(authManager, preferencesManager, apiService, melnoViaDataBase, appExecutors);
        return provideExamPresenter;
    }

    @Override
    public AppDataManager get() {
        // The order of the constructor arguments must match AppDataManager's constructor; every
        // provider is queried anew on each get call.
        AppDataManager provideExamPresenter = provideExamPresenter((AuthManager) this.authManagerProvider.get(), (PreferencesManager) this.preferencesProvider.get(), (ApiService) this.serviceProvider.get(), (MelnoViaDataBase) this.databaseProvider.get(), (AppExecutors) this.appBaseProvider.get());
        // Runs after construction, so networkUtils is still unset while AppDataManager's
        // constructor executes and must not be used there.
        ExamPresenterInjector.injectConfig(provideExamPresenter, (ExternalLinks) this.configProvider.get());
        return provideExamPresenter;
    }
}
