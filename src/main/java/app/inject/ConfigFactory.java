package app.inject;

import android.content.Context;

import com.melnovia.tanim.melnovia.managers.DataManager;

import app.repository.ExamRepository;

import fd.d_2;

import fd.b_2;

import ne.a_2;

/**
 * Produces an ExamRepository from a Context and a DataManager through the module's repository
 * method. Nothing is cached, so each get() builds again.
 */
public final class ConfigFactory implements b_2 {
  private final AppModule module;

  private final a_2<Context> contextProvider;

  private final a_2<DataManager> managerProvider;

  public ConfigFactory(AppModule module, a_2<Context> contextProvider,
      a_2<DataManager> managerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ExamRepository get() {
    // Both providers are resolved on every call, left to right, with the Context first.
    return provideConfig(module, contextProvider.get(), managerProvider.get());
  }

  public static ConfigFactory create(AppModule module,
      a_2<Context> contextProvider,
      a_2<DataManager> managerProvider) {
    return new ConfigFactory(module, contextProvider, managerProvider);
  }

  public static ExamRepository provideConfig(AppModule instance, Context context,
      DataManager manager) {
    return d_2.e(instance.repository(context, manager));
  }
}
