/*
 * Supplies the AuthInterceptor binding. get() resolves the AuthManager provider and passes the
 * manager to AppModule.sessionInterceptor through provide, which throws if the module returns
 * null. The static provide lets a caller that already holds an AuthManager build the interceptor
 * without creating the factory.
 */
package app.inject;

import com.melnovia.tanim.melnovia.managers.AuthInterceptor;
import com.melnovia.tanim.melnovia.managers.AuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The AuthInterceptor, built on the AuthManager, that OkHttpClientFactory puts in the chain.
 */
public final class NetworkInterceptorFactory implements Factory {
  private final AppModule module;

  private final Provider<AuthManager> managerProvider;

  public NetworkInterceptorFactory(AppModule module, Provider<AuthManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provide(module, managerProvider.get());
  }

  public static NetworkInterceptorFactory create(AppModule module, Provider<AuthManager> managerProvider) {
    return new NetworkInterceptorFactory(module, managerProvider);
  }

  public static AuthInterceptor provide(AppModule instance, AuthManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.sessionInterceptor(manager));
  }
}
