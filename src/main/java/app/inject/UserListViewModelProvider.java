package app.inject;

import app.users.UserListViewModel;
import com.melnovia.tanim.melnovia.managers.DataManager;
import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class UserListViewModelProvider implements Factory {
  /**
   * Only a static method here; it returns a UserListViewModel built by the component's
   * provideSecondViewModel.
   */
  public static UserListViewModel provide(DialogViewModelFactory component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.provideSecondViewModel(apiService, manager, repository));
  }
}
