/*
 * Holds only a static helper that returns the ForgotPasswordViewModel made by
 * FragmentViewModels.getForgotPasswordViewModel. The ApiService, DataManager, AuthRepository and
 * DataRepository are passed through in that order. A null view model makes
 * checkNotNullFromProvides throw NullPointerException.
 */
package app.inject;

import com.melnovia.tanim.melnovia.auth.forgotpassword.ForgotPasswordViewModel;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import auth.repository.AuthRepository;

import network.ApiService;

public abstract class ForgotPasswordViewModelProvider implements Factory {
  public static ForgotPasswordViewModel provideForgotPasswordViewModel(FragmentViewModels component,
      ApiService apiService, DataManager manager, AuthRepository repository,
      DataRepository repository2) {
    return Preconditions.checkNotNullFromProvides(component.getForgotPasswordViewModel(apiService, manager, repository, repository2));
  }
}
