/*
 * Builds the DataManager binding from an AppRepository. Each get() asks the repository provider
 * for an instance and passes it to AppModule.dataManager through provide, which rejects a null
 * result. The factory keeps no instance, so each get() calls the module again.
 */
package app.inject;

import com.melnovia.tanim.melnovia.managers.AppRepository;
import com.melnovia.tanim.melnovia.managers.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The DataManager: the graph's AppRepository.
 */
public final class DataManagerFactory implements Factory {
  private final AppModule module;

  /**
   * Resolved only when get() runs, not when the factory is created or stored.
   */
  private final Provider<AppRepository> repositoryProvider;

  public DataManagerFactory(AppModule module, Provider<AppRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataManager get() {
    return provide(module, repositoryProvider.get());
  }

  public static DataManagerFactory create(AppModule module, Provider<AppRepository> repositoryProvider) {
    return new DataManagerFactory(module, repositoryProvider);
  }

  public static DataManager provide(AppModule instance, AppRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.dataManager(repository));
  }
}
