package app.inject;

import com.melnovia.tanim.melnovia.auth.login.LoginViewModel;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import fd.b_2;
import fd.d_2;

import auth.repository.AuthRepository;

import network.ApiService;

public abstract class LoginViewModelProvider implements b_2 {
  /**
   * Only a static method here; both AuthRepository and DataRepository are required and go
   * unchanged to the component's login builder.
   */
  public static LoginViewModel provideLoginViewModel(FragmentViewModels component,
      ApiService apiService, DataManager manager, AuthRepository repository,
      DataRepository repository2) {
    return d_2.e(component.getLoginViewModel(apiService, manager, repository, repository2));
  }
}
