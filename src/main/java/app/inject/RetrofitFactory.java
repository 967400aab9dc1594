/*
 * Builds a Retrofit instance by passing an OkHttpClient from its provider to AppModule.retrofit.
 * Each get() resolves the client provider afresh and delegates to the static provideRetrofit. The
 * client type matches what OkHttpClientFactory yields.
 */
package app.inject;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitFactory(AppModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, clientProvider.get());
  }

  public static RetrofitFactory create(AppModule module,
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitFactory(module, clientProvider);
  }

  public static Retrofit provideRetrofit(AppModule instance, OkHttpClient okHttpClient) {
    // A null Retrofit from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.retrofit(okHttpClient));
  }
}
