package app.inject;

import com.melnovia.tanim.melnovia.managers.DataManager;

import app.api.ApiHelper;

import fd.b_2;
import fd.d_2;

import ne.a_2;

/**
 * Yields an ApiHelper from the module's apiService method, fed by a DataManager. Nothing is kept
 * between get() calls.
 */
public final class PreferencesFactory implements b_2 {
  private final AppModule module;

  private final a_2<DataManager> managerProvider;

  public PreferencesFactory(AppModule module, a_2<DataManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public ApiHelper get() {
    // The DataManager is read from its provider on every call.
    return providePreferences(module, managerProvider.get());
  }

  public static PreferencesFactory create(AppModule module,
      a_2<DataManager> managerProvider) {
    return new PreferencesFactory(module, managerProvider);
  }

  public static ApiHelper providePreferences(AppModule instance, DataManager manager) {
    return d_2.e(instance.apiService(manager));
  }
}
