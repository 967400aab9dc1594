package app.inject;

import app.login.LoginViewModel2;
import com.melnovia.tanim.melnovia.managers.DataManager;
import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class ResetPasswordPresenterFactory implements Factory {
  /**
   * Only a static method here; it returns a LoginViewModel2 built by the component's
   * getHistoryViewModel.
   */
  public static LoginViewModel2 create(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getHistoryViewModel(apiService, manager, repository));
  }
}
