package app.inject;

import com.melnovia.tanim.melnovia.managers.DataManager;
import exam.repository.DataRepository;
import progress.ProgressViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class RecentUpdatePresenterFactory implements Factory {
  /**
   * Only a static method here; it returns a ProgressViewModel built by the component's
   * getSupportViewModel.
   */
  public static ProgressViewModel create(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getSupportViewModel(apiService, manager, repository));
  }
}
