/*
 * Supplies the CoroutineContext binding from AppModule.ioDispatcher; this is the same type
 * DataRepositoryFactory takes as its dispatcher. get() delegates to the static provide, which
 * throws rather than return null.
 */
package app.inject;

import kotlin.coroutines.CoroutineContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The CoroutineContext the repositories run their I/O on.
 */
public final class ResourcesFactory implements Factory {
  private final AppModule module;

  public ResourcesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContext get() {
    return provide(module);
  }

  public static ResourcesFactory create(AppModule module) {
    return new ResourcesFactory(module);
  }

  public static CoroutineContext provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.ioDispatcher());
  }
}
