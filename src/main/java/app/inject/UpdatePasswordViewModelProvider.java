package app.inject;

import com.melnovia.tanim.melnovia.auth.updatepassword.UpdatePasswordViewModel;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import fd.b_2;
import fd.d_2;

import auth.repository.AuthRepository;

import network.ApiService;

public abstract class UpdatePasswordViewModelProvider implements b_2 {
  /**
   * Only a static method here; all four dependencies go unchanged to the component, which builds
   * the update-password view model.
   */
  public static UpdatePasswordViewModel provideUpdatePasswordViewModel(
      FragmentViewModels component, ApiService apiService, DataManager manager,
      AuthRepository repository, DataRepository repository2) {
    return d_2.e(component.getUpdatePasswordViewModel(apiService, manager, repository, repository2));
  }
}
