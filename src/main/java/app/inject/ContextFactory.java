/*
 * Turns the graph's Application into the Context binding. get() pulls the Application from its
 * provider and hands it, with the module, to provide. provide calls AppModule.context and throws
 * if that returns null.
 */
package app.inject;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The application, handed out as the graph's Context.
 */
public final class ContextFactory implements Factory {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ContextFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The Application is fetched again from its provider on every get(); nothing is cached in this
    // factory.
    return provide(module, applicationProvider.get());
  }

  public static ContextFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }

  public static Context provide(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.context(application));
  }
}
