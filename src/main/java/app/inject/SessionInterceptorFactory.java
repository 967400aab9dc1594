package app.inject;

import com.melnovia.tanim.melnovia.managers.AuthManager;

import com.melnovia.tanim.melnovia.managers.PreferencesManager;

import fd.d_2;

import fd.b_2;

import ne.a_2;

/**
 * Produces the AuthManager, not an interceptor, from a PreferencesManager through the module.
 * InterceptorFactory in turn takes an AuthManager provider.
 */
public final class SessionInterceptorFactory implements b_2 {
  private final AppModule module;

  private final a_2<PreferencesManager> managerProvider;

  public SessionInterceptorFactory(AppModule module,
      a_2<PreferencesManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public AuthManager get() {
    // The PreferencesManager is resolved on every call, and nothing is cached.
    return provideSessionInterceptor(module, managerProvider.get());
  }

  public static SessionInterceptorFactory create(AppModule module,
      a_2<PreferencesManager> managerProvider) {
    return new SessionInterceptorFactory(module, managerProvider);
  }

  public static AuthManager provideSessionInterceptor(AppModule instance,
      PreferencesManager manager) {
    return d_2.e(instance.authManager(manager));
  }
}
