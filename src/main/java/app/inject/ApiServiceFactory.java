/*
 * Supplies the Retrofit-backed network.ApiService. get pulls a Retrofit from its provider on each
 * call and hands it to the module through the static provide, which the graph may also call
 * directly.
 */
package app.inject;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The Retrofit ApiService, created from the graph's Retrofit.
 */
public final class ApiServiceFactory implements Factory {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public network.ApiService get() {
    return provide(module, retrofitProvider.get());
  }

  public static ApiServiceFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  public static network.ApiService provide(AppModule instance, Retrofit retrofit) {
    // A null from the module throws here at once instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.apiService(retrofit));
  }
}
