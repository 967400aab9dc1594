/*
 * Holds only a static helper that returns the LoginViewModel built by
 * FragmentViewModels.getLoginViewModel. Its inputs are an ApiService, a DataManager, an
 * AuthRepository and a DataRepository, in that order. A null result throws rather than being
 * returned.
 */
package app.inject;

import com.melnovia.tanim.melnovia.auth.login.LoginViewModel;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import auth.repository.AuthRepository;

import network.ApiService;

public abstract class LoginViewModelProvider implements Factory {
  public static LoginViewModel provideLoginViewModel(FragmentViewModels component,
      ApiService apiService, DataManager manager, AuthRepository repository,
      DataRepository repository2) {
    return Preconditions.checkNotNullFromProvides(component.getLoginViewModel(apiService, manager, repository, repository2));
  }
}
