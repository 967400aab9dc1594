package app.inject;

import app.more.MorePresenter;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import fd.b_2;
import fd.d_2;

import network.ApiService;

public abstract class SettingsProvider implements b_2 {
  /**
   * Only a static method here; it returns a MorePresenter built by the component's
   * getProfileEditViewModel.
   */
  public static MorePresenter provideSettings(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return d_2.e(component.getProfileEditViewModel(apiService, manager, repository));
  }
}
