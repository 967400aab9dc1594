package app.inject;

import com.melnovia.tanim.melnovia.managers.AuthInterceptor;

import fd.d_2;

import fd.b_2;

import ne.a_2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Assembles the client from three interceptor sources, each with its own provider. The module's
 * okHttpClient method decides how they are attached.
 */
public final class OkHttpClientFactory implements b_2 {
  private final AppModule module;

  private final a_2<Interceptor> interceptorProvider;

  private final a_2<AuthInterceptor> sessionProvider;

  private final a_2<HttpLoggingInterceptor> loggingProvider;

  public OkHttpClientFactory(AppModule module,
      a_2<Interceptor> interceptorProvider,
      a_2<AuthInterceptor> sessionProvider,
      a_2<HttpLoggingInterceptor> loggingProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.sessionProvider = sessionProvider;
    this.loggingProvider = loggingProvider;
  }

  @Override
  public OkHttpClient get() {
    // All three providers are resolved on every get(), left to right, before the module runs. No
    // client is cached here.
    return provideOkHttpClient(module, interceptorProvider.get(), sessionProvider.get(), loggingProvider.get());
  }

  public static OkHttpClientFactory create(AppModule module,
      a_2<Interceptor> interceptorProvider,
      a_2<AuthInterceptor> sessionProvider,
      a_2<HttpLoggingInterceptor> loggingProvider) {
    return new OkHttpClientFactory(module, interceptorProvider, sessionProvider, loggingProvider);
  }

  /**
   * The argument order follows the module's signature: the plain interceptor, then the
   * AuthInterceptor, then logging.
   */
  public static OkHttpClient provideOkHttpClient(AppModule instance, Interceptor interceptor,
      AuthInterceptor sessionInterceptor, HttpLoggingInterceptor loggingInterceptor) {
    return d_2.e(instance.okHttpClient(interceptor, sessionInterceptor, loggingInterceptor));
  }
}
