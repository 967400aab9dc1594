/*
 * Holds only a static helper that returns the UserReportsPresenter from
 * FragmentViewModels.getResultViewModel, built with an ApiService, a DataManager and a
 * DataRepository. It throws if the component hands back null.
 */
package app.inject;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

import reports.UserReportsPresenter;

public abstract class SessionServiceProvider implements Factory {
  public static UserReportsPresenter provideSessionService(FragmentViewModels component,
      ApiService apiService, DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getResultViewModel(apiService, manager, repository));
  }
}
