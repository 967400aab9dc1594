/*
 * Holds only a static helper that returns the TypeListPresenter from
 * FragmentViewModels.getQuizViewModel, built with an ApiService, a DataManager and a
 * DataRepository. A null result throws NullPointerException.
 */
package app.inject;

import typelist.TypeListPresenter;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class WorkerProvider implements Factory {
  public static TypeListPresenter provideWorker(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getQuizViewModel(apiService, manager, repository));
  }
}
