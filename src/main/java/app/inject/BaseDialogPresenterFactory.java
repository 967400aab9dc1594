package app.inject;

import app.ui2.StatViewModel;
import com.melnovia.tanim.melnovia.managers.DataManager;
import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class BaseDialogPresenterFactory implements Factory {
  /**
   * Only a static method here; it returns a StatViewModel built by the component's
   * getStatisticViewModel.
   */
  public static StatViewModel create(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getStatisticViewModel(apiService, manager, repository));
  }
}
