package app.inject;

import auth.repository.AuthRepository;
import com.melnovia.tanim.melnovia.auth.register.RegistrationViewModel;
import com.melnovia.tanim.melnovia.managers.DataManager;
import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class RegistrationViewModelFactory implements Factory {
  /**
   * Only a static method here; the API service, data manager and both repositories go unchanged
   * to the component's getRegistrationViewModel.
   */
  public static RegistrationViewModel create(FragmentViewModels component, ApiService apiService,
      DataManager manager, AuthRepository repository, DataRepository repository2) {
    return Preconditions.checkNotNullFromProvides(component.getRegistrationViewModel(apiService, manager, repository, repository2));
  }
}
