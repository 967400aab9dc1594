/*
 * Produces an AuthManager from AppModule.authManager, which is fed a PreferencesManager. Each
 * get() pulls the PreferencesManager provider again and delegates to the static
 * provideSessionInterceptor. Its input is the type ManagerFactory yields, and its output is the
 * type InterceptorFactory consumes.
 */
package app.inject;

import com.melnovia.tanim.melnovia.managers.AuthManager;

import com.melnovia.tanim.melnovia.managers.PreferencesManager;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionInterceptorFactory implements Factory {
  private final AppModule module;

  private final Provider<PreferencesManager> managerProvider;

  public SessionInterceptorFactory(AppModule module,
      Provider<PreferencesManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public AuthManager get() {
    return provideSessionInterceptor(module, managerProvider.get());
  }

  public static SessionInterceptorFactory create(AppModule module,
      Provider<PreferencesManager> managerProvider) {
    return new SessionInterceptorFactory(module, managerProvider);
  }

  public static AuthManager provideSessionInterceptor(AppModule instance,
      PreferencesManager manager) {
    // A null AuthManager from the module is turned into a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.authManager(manager));
  }
}
