/*
 * Holds only a static helper that returns the MorePresenter
 * FragmentViewModels.getProfileEditViewModel makes from an ApiService, a DataManager and a
 * DataRepository. A null result throws NullPointerException.
 */
package app.inject;

import more.MorePresenter;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class SettingsProvider implements Factory {
  public static MorePresenter provideSettings(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getProfileEditViewModel(apiService, manager, repository));
  }
}
