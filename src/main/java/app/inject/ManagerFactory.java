package app.inject;

import android.content.Context;

import com.melnovia.tanim.melnovia.managers.PreferencesManager;

import fd.d_2;

import fd.b_2;

import ne.a_2;

/**
 * Builds the PreferencesManager from a Context through the module. Each get() calls the module
 * again, so sharing one instance is up to the caller.
 */
public final class ManagerFactory implements b_2 {
  private final AppModule module;

  private final a_2<Context> contextProvider;

  public ManagerFactory(AppModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesManager get() {
    // The Context is fetched from its provider on every call.
    return provideManager(module, contextProvider.get());
  }

  public static ManagerFactory create(AppModule module,
      a_2<Context> contextProvider) {
    return new ManagerFactory(module, contextProvider);
  }

  public static PreferencesManager provideManager(AppModule instance, Context context) {
    return d_2.e(instance.preferencesManager(context));
  }
}
