/*
 * Produces an okhttp3 Interceptor by handing an AuthManager to AppModule.authInterceptor. Each
 * get() asks the AuthManager provider again and delegates to the static provideInterceptor. The
 * result is typed only as the plain Interceptor interface.
 */
package app.inject;

import com.melnovia.tanim.melnovia.managers.AuthManager;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorFactory implements Factory {
  private final AppModule module;

  private final Provider<AuthManager> managerProvider;

  public InterceptorFactory(AppModule module,
      Provider<AuthManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public Interceptor get() {
    return provideInterceptor(module, managerProvider.get());
  }

  public static InterceptorFactory create(AppModule module,
      Provider<AuthManager> managerProvider) {
    return new InterceptorFactory(module, managerProvider);
  }

  public static Interceptor provideInterceptor(AppModule instance, AuthManager manager) {
    // A null interceptor from the module causes checkNotNullFromProvides to throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.authInterceptor(manager));
  }
}
