package app.inject;

import fd.d_2;

import fd.b_2;

import ne.a_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Depends only on the client provider. Each get() resolves the client and calls the module's
 * retrofit method again, with no caching.
 */
public final class RetrofitFactory implements b_2 {
  private final AppModule module;

  private final a_2<OkHttpClient> clientProvider;

  public RetrofitFactory(AppModule module, a_2<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, clientProvider.get());
  }

  public static RetrofitFactory create(AppModule module,
      a_2<OkHttpClient> clientProvider) {
    return new RetrofitFactory(module, clientProvider);
  }

  public static Retrofit provideRetrofit(AppModule instance, OkHttpClient okHttpClient) {
    return d_2.e(instance.retrofit(okHttpClient));
  }
}
