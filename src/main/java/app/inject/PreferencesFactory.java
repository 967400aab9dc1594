/*
 * Turns a DataManager into the ApiService made by AppModule.apiService. This is
 * app.api.ApiService, a different import from the network.ApiService that the view model helpers
 * take. get() reads the DataManager provider on each call and forwards the value to the static
 * providePreferences.
 */
package app.inject;

import com.melnovia.tanim.melnovia.managers.DataManager;

import app.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields an ApiService from the module's apiService method, fed by a DataManager. Nothing is kept
 * between get() calls.
 */
public final class PreferencesFactory implements Factory {
  private final AppModule module;

  private final Provider<DataManager> managerProvider;

  public PreferencesFactory(AppModule module, Provider<DataManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public ApiService get() {
    return providePreferences(module, managerProvider.get());
  }

  public static PreferencesFactory create(AppModule module,
      Provider<DataManager> managerProvider) {
    return new PreferencesFactory(module, managerProvider);
  }

  public static ApiService providePreferences(AppModule instance, DataManager manager) {
    // A null service from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.apiService(manager));
  }
}
