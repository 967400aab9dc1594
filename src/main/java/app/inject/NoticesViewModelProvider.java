package app.inject;

import com.melnovia.tanim.melnovia.managers.DataManager;
import exam.repository.DataRepository;
import notices.NoticesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class NoticesViewModelProvider implements Factory {
  /**
   * Only a static method here; it returns a NoticesViewModel built by the component's
   * provideThirdViewModel.
   */
  public static NoticesViewModel provide(DialogViewModelFactory component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.provideThirdViewModel(apiService, manager, repository));
  }
}
