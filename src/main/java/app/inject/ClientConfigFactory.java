/*
 * Supplies the app's HttpLoggingInterceptor from AppModule.loggingInterceptor as a Dagger Factory.
 * get() and the static provide share one path, and a null from the module fails in
 * checkNotNullFromProvides instead of reaching callers.
 */
package app.inject;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The HTTP log interceptor of the client.
 */
public final class ClientConfigFactory implements Factory {
  private final AppModule module;

  public ClientConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provide(module);
  }

  public static ClientConfigFactory create(AppModule module) {
    return new ClientConfigFactory(module);
  }

  public static HttpLoggingInterceptor provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.loggingInterceptor());
  }
}
