/*
 * Assembles the DataRepository from three dependencies: the local ExamRepository, the remote
 * app.api.ApiService and a CoroutineContext. get() resolves the three providers in that order and
 * passes them with the module to AppModule.dataRepository. If that returns null, provide throws.
 * The constructor and create only store providers, so nothing is resolved before the first get().
 */
package app.inject;

import app.repository.ExamRepository;
import exam.repository.DataRepository;
import kotlin.coroutines.CoroutineContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The DataRepository over the local ExamRepository and the remote app.api.ApiService.
 */
public final class DataRepositoryFactory implements Factory {
  private final AppModule module;

  private final Provider<ExamRepository> localProvider;

  /**
   * Fully qualified to keep it apart from network.ApiService, which the view-model factories in
   * this package take instead.
   */
  private final Provider<app.api.ApiService> remoteProvider;

  private final Provider<CoroutineContext> dispatcherProvider;

  public DataRepositoryFactory(AppModule module, Provider<ExamRepository> localProvider, Provider<app.api.ApiService> remoteProvider, Provider<CoroutineContext> dispatcherProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataRepository get() {
    return provide(module, localProvider.get(), remoteProvider.get(), dispatcherProvider.get());
  }

  public static DataRepositoryFactory create(AppModule module, Provider<ExamRepository> localProvider, Provider<app.api.ApiService> remoteProvider, Provider<CoroutineContext> dispatcherProvider) {
    return new DataRepositoryFactory(module, localProvider, remoteProvider, dispatcherProvider);
  }

  /**
   * Static, so a caller that already holds all three dependencies can build the repository without
   * a factory instance.
   */
  public static DataRepository provide(AppModule instance, ExamRepository local, app.api.ApiService remote, CoroutineContext dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.dataRepository(local, remote, dispatcher));
  }
}
