/*
 * Yields a PreferencesManager by passing a Context from its provider into
 * AppModule.preferencesManager. Each get() resolves the context again and delegates to the static
 * provideManager. This class stores no PreferencesManager itself.
 */
package app.inject;

import android.content.Context;

import com.melnovia.tanim.melnovia.managers.PreferencesManager;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerFactory implements Factory {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesManager get() {
    return provideManager(module, contextProvider.get());
  }

  public static ManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ManagerFactory(module, contextProvider);
  }

  public static PreferencesManager provideManager(AppModule instance, Context context) {
    // checkNotNullFromProvides turns a null manager from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.preferencesManager(context));
  }
}
