/*
 * Supplies AppExecutors by asking the module for a new instance on each get; it has no other
 * dependencies, so create needs only the module.
 */
package app.inject;

import com.melnovia.tanim.melnovia.base.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The executors for disk, network and main-thread work.
 */
public final class AppExecutorsFactory implements Factory {
  private final AppModule module;

  public AppExecutorsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppExecutors get() {
    return provide(module);
  }

  public static AppExecutorsFactory create(AppModule module) {
    return new AppExecutorsFactory(module);
  }

  public static AppExecutors provide(AppModule instance) {
    // Throws at once if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.appExecutors());
  }
}
