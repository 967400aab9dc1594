package app.inject;

import com.melnovia.tanim.melnovia.common.MainViewModel;
import com.melnovia.tanim.melnovia.managers.DataManager;
import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class MainViewModelProvider implements Factory {
  /**
   * Only a static method here; it returns a MainViewModel built by the component's
   * provideViewModel.
   */
  public static MainViewModel provide(ActivityViewModelFactory component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.provideViewModel(apiService, manager, repository));
  }
}
