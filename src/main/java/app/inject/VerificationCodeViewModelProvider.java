/*
 * Holds only a static helper that returns the VerificationCodeViewModel made by
 * FragmentViewModels.getVerificationCodeViewModel. The ApiService, DataManager, AuthRepository and
 * DataRepository are forwarded in that order. A null result throws NullPointerException.
 */
package app.inject;

import com.melnovia.tanim.melnovia.auth.verificationcode.VerificationCodeViewModel;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import auth.repository.AuthRepository;

import network.ApiService;

public abstract class VerificationCodeViewModelProvider implements Factory {
  public static VerificationCodeViewModel provideVerificationCodeViewModel(
      FragmentViewModels component, ApiService apiService, DataManager manager,
      AuthRepository repository, DataRepository repository2) {
    return Preconditions.checkNotNullFromProvides(component.getVerificationCodeViewModel(apiService, manager, repository, repository2));
  }
}
