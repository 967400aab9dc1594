package app.inject;

import app.home.CategoryProgressViewModel;
import com.melnovia.tanim.melnovia.managers.DataManager;
import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class ReadPresenterFactory implements Factory {
  /**
   * Only a static method here; it returns a CategoryProgressViewModel built by the component's
   * getSearchViewModel.
   */
  public static CategoryProgressViewModel create(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getSearchViewModel(apiService, manager, repository));
  }
}
