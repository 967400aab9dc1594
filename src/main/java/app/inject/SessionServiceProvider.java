package app.inject;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import fd.b_2;
import fd.d_2;

import network.ApiService;

import app.reports.UserReportsPresenter;

public abstract class SessionServiceProvider implements b_2 {
  /**
   * Only a static method here; the presenter comes from the component's getResultViewModel, with
   * all three dependencies passed unchanged.
   */
  public static UserReportsPresenter provideSessionService(FragmentViewModels component,
      ApiService apiService, DataManager manager, DataRepository repository) {
    return d_2.e(component.getResultViewModel(apiService, manager, repository));
  }
}
