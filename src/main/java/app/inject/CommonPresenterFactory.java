package app.inject;

import com.melnovia.tanim.melnovia.base.BaseViewModel;
import com.melnovia.tanim.melnovia.managers.DataManager;
import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class CommonPresenterFactory implements Factory {
  /**
   * Only a static method here; it returns a BaseViewModel built by the component's
   * getBaseViewModel.
   */
  public static BaseViewModel create(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getBaseViewModel(apiService, manager, repository));
  }
}
