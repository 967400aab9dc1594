package app.inject;

import auth.repository.AuthRepository;

import fd.b_2;
import fd.d_2;

import se.g_2;

import ne.a_2;

/**
 * Builds the AuthRepository from RepositoryProvider2 and the value supplied by clientProvider.
 * AppModule plays no part here.
 */
public final class AuthServiceFactory implements b_2 {
  private final RepositoryProvider2 component;

  private final a_2<g_2> clientProvider;

  public AuthServiceFactory(RepositoryProvider2 component,
      a_2<g_2> clientProvider) {
    this.component = component;
    this.clientProvider = clientProvider;
  }

  @Override
  public AuthRepository get() {
    // clientProvider is resolved on every call, and nothing is cached.
    return provideAuthService(component, clientProvider.get());
  }

  public static AuthServiceFactory create(RepositoryProvider2 component,
      a_2<g_2> clientProvider) {
    return new AuthServiceFactory(component, clientProvider);
  }

  public static AuthRepository provideAuthService(RepositoryProvider2 instance,
      g_2 dispatcher) {
    return d_2.e(instance.provideRepository(dispatcher));
  }
}
