package app.inject;

import app.search.SearchViewModel;
import com.melnovia.tanim.melnovia.managers.DataManager;
import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class SearchPresenterFactory implements Factory {
  /**
   * Only a static method here; it returns a SearchViewModel built by the component's
   * getProfileViewModel.
   */
  public static SearchViewModel create(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getProfileViewModel(apiService, manager, repository));
  }
}
