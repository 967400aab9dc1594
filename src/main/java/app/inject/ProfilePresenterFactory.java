package app.inject;

import binding.BindingAdapters;
import com.melnovia.tanim.melnovia.managers.DataManager;
import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class ProfilePresenterFactory implements Factory {
  /**
   * Only a static method here; it returns a BindingAdapters built by the component's
   * getPaymentViewModel.
   */
  public static BindingAdapters create(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getPaymentViewModel(apiService, manager, repository));
  }
}
