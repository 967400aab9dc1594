/*
 * Holds only a static helper that returns the PackageViewModel FragmentViewModels.getCartViewModel
 * builds from an ApiService, a DataManager and a DataRepository. A null result throws instead of
 * being returned.
 */
package app.inject;

import app.subscription.PackageViewModel;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class ResultProvider implements Factory {
  public static PackageViewModel provideResult(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getCartViewModel(apiService, manager, repository));
  }
}
