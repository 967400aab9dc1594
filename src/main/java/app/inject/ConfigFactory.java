/*
 * Produces an ExamRepository from AppModule.repository, which is fed a Context and a DataManager.
 * Each get() reads the context provider first and then the manager provider, and forwards both
 * values to the static provideConfig. The constructor and create only store the three references,
 * so nothing is resolved until get() runs.
 */
package app.inject;

import android.content.Context;

import com.melnovia.tanim.melnovia.managers.DataManager;

import app.repository.ExamRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigFactory implements Factory {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> managerProvider;

  public ConfigFactory(AppModule module, Provider<Context> contextProvider,
      Provider<DataManager> managerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ExamRepository get() {
    return provideConfig(module, contextProvider.get(), managerProvider.get());
  }

  public static ConfigFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<DataManager> managerProvider) {
    return new ConfigFactory(module, contextProvider, managerProvider);
  }

  /**
   * Static, so it can be called without building a factory object; a null repository from the
   * module makes checkNotNullFromProvides throw NullPointerException.
   */
  public static ExamRepository provideConfig(AppModule instance, Context context,
      DataManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.repository(context, manager));
  }
}
