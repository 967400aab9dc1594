package app.inject;

import app.typelist.TypeListPresenter;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import fd.b_2;
import fd.d_2;

import network.ApiService;

public abstract class WorkerProvider implements b_2 {
  /**
   * Only a static method here; it returns a TypeListPresenter built by the component's
   * getQuizViewModel.
   */
  public static TypeListPresenter provideWorker(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return d_2.e(component.getQuizViewModel(apiService, manager, repository));
  }
}
