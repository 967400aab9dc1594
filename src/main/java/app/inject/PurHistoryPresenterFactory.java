package app.inject;

import app.packages.PackageViewModel;
import com.melnovia.tanim.melnovia.managers.DataManager;
import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class PurHistoryPresenterFactory implements Factory {
  /**
   * Only a static method here; it returns a PackageViewModel built by the component's
   * getWalletViewModel.
   */
  public static PackageViewModel create(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getWalletViewModel(apiService, manager, repository));
  }
}
