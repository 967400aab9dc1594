/*
 * Assembles an OkHttpClient through AppModule.okHttpClient from three inputs: a plain Interceptor,
 * an AuthInterceptor and an HttpLoggingInterceptor. Each get() resolves the three providers left
 * to right and passes the values to the static provideOkHttpClient. No client is kept in this
 * class.
 */
package app.inject;

import com.melnovia.tanim.melnovia.managers.AuthInterceptor;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory {
  private final AppModule module;

  private final Provider<Interceptor> interceptorProvider;

  /**
   * Supplies an AuthInterceptor, a separate type from the Interceptor above. The two are passed to
   * okHttpClient as distinct arguments, second and first.
   */
  private final Provider<AuthInterceptor> sessionProvider;

  private final Provider<HttpLoggingInterceptor> loggingProvider;

  public OkHttpClientFactory(AppModule module,
      Provider<Interceptor> interceptorProvider,
      Provider<AuthInterceptor> sessionProvider,
      Provider<HttpLoggingInterceptor> loggingProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.sessionProvider = sessionProvider;
    this.loggingProvider = loggingProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, interceptorProvider.get(), sessionProvider.get(), loggingProvider.get());
  }

  public static OkHttpClientFactory create(AppModule module,
      Provider<Interceptor> interceptorProvider,
      Provider<AuthInterceptor> sessionProvider,
      Provider<HttpLoggingInterceptor> loggingProvider) {
    return new OkHttpClientFactory(module, interceptorProvider, sessionProvider, loggingProvider);
  }

  public static OkHttpClient provideOkHttpClient(AppModule instance, Interceptor interceptor,
      AuthInterceptor sessionInterceptor, HttpLoggingInterceptor loggingInterceptor) {
    // If the module returns a null client, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.okHttpClient(interceptor, sessionInterceptor, loggingInterceptor));
  }
}
