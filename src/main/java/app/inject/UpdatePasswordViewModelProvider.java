/*
 * Holds only a static helper that returns the UpdatePasswordViewModel built by
 * FragmentViewModels.getUpdatePasswordViewModel. The ApiService, DataManager, AuthRepository and
 * DataRepository are passed on in that order. A null view model makes checkNotNullFromProvides
 * throw.
 */
package app.inject;

import com.melnovia.tanim.melnovia.auth.updatepassword.UpdatePasswordViewModel;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import auth.repository.AuthRepository;

import network.ApiService;

public abstract class UpdatePasswordViewModelProvider implements Factory {
  public static UpdatePasswordViewModel provideUpdatePasswordViewModel(
      FragmentViewModels component, ApiService apiService, DataManager manager,
      AuthRepository repository, DataRepository repository2) {
    return Preconditions.checkNotNullFromProvides(component.getUpdatePasswordViewModel(apiService, manager, repository, repository2));
  }
}
