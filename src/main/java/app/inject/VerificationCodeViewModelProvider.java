package app.inject;

import com.melnovia.tanim.melnovia.auth.verificationcode.VerificationCodeViewModel;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import fd.b_2;
import fd.d_2;

import auth.repository.AuthRepository;

import network.ApiService;

public abstract class VerificationCodeViewModelProvider implements b_2 {
  /**
   * Only a static method here; the API service, data manager and both repositories go unchanged to
   * the component, which builds the view model.
   */
  public static VerificationCodeViewModel provideVerificationCodeViewModel(
      FragmentViewModels component, ApiService apiService, DataManager manager,
      AuthRepository repository, DataRepository repository2) {
    return d_2.e(component.getVerificationCodeViewModel(apiService, manager, repository, repository2));
  }
}
