/*
 * Builds an AuthRepository by handing a CoroutineDispatcher to
 * RepositoryProvider2.provideRepository. Each get() asks the dispatcher provider again and passes
 * the value to the static provideAuthService.
 */
package app.inject;

import auth.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class AuthServiceFactory implements Factory {
  private final RepositoryProvider2 component;

  /**
   * Read on every get() call, never in the constructor, so the dispatcher is looked up only when a
   * repository is actually requested.
   */
  private final Provider<CoroutineDispatcher> clientProvider;

  public AuthServiceFactory(RepositoryProvider2 component,
      Provider<CoroutineDispatcher> clientProvider) {
    this.component = component;
    this.clientProvider = clientProvider;
  }

  @Override
  public AuthRepository get() {
    return provideAuthService(component, clientProvider.get());
  }

  public static AuthServiceFactory create(RepositoryProvider2 component,
      Provider<CoroutineDispatcher> clientProvider) {
    return new AuthServiceFactory(component, clientProvider);
  }

  public static AuthRepository provideAuthService(RepositoryProvider2 instance,
      CoroutineDispatcher dispatcher) {
    // If provideRepository returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(dispatcher));
  }
}
