package app.inject;

import com.melnovia.tanim.melnovia.managers.AuthManager;

import fd.d_2;

import fd.b_2;

import ne.a_2;

import okhttp3.Interceptor;

/**
 * Wraps the module's authInterceptor so the interceptor is built from an AuthManager. Every get()
 * calls the module again.
 */
public final class InterceptorFactory implements b_2 {
  private final AppModule module;

  private final a_2<AuthManager> managerProvider;

  public InterceptorFactory(AppModule module,
      a_2<AuthManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public Interceptor get() {
    // The manager is resolved from its provider on every call.
    return provideInterceptor(module, managerProvider.get());
  }

  public static InterceptorFactory create(AppModule module,
      a_2<AuthManager> managerProvider) {
    return new InterceptorFactory(module, managerProvider);
  }

  public static Interceptor provideInterceptor(AppModule instance, AuthManager manager) {
    return d_2.e(instance.authInterceptor(manager));
  }
}
