package app.inject;

import app.subscription.PackageViewModel;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import fd.b_2;
import fd.d_2;

import network.ApiService;

public abstract class ResultProvider implements b_2 {
  /**
   * Only a static method here; it returns a PackageViewModel built by the component's
   * getCartViewModel.
   */
  public static PackageViewModel provideResult(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return d_2.e(component.getCartViewModel(apiService, manager, repository));
  }
}
