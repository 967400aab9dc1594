package app.inject;

import app.packages.ui.PackageViewModel;
import com.melnovia.tanim.melnovia.managers.DataManager;
import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class PackagesPresenterFactory implements Factory {
  /**
   * Only a static method here; it returns a PackageViewModel built by the component's
   * getOrderViewModel.
   */
  public static PackageViewModel create(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getOrderViewModel(apiService, manager, repository));
  }
}
