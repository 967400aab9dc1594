/*
 * Supplies a CoroutineDispatcher taken from RepositoryProvider2.provideIoDispatcher. Its only
 * state is the component, so each get() calls provideIoDispatcher again through the static
 * provideNetworkClient. A null dispatcher throws NullPointerException.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NetworkClientFactory implements Factory {
  private final RepositoryProvider2 component;

  public NetworkClientFactory(RepositoryProvider2 component) {
    this.component = component;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideNetworkClient(component);
  }

  public static NetworkClientFactory create(RepositoryProvider2 component) {
    return new NetworkClientFactory(component);
  }

  public static CoroutineDispatcher provideNetworkClient(RepositoryProvider2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIoDispatcher());
  }
}
