package app.inject;

import app.dortevo.nav.DorteVoListViewModel;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import fd.b_2;
import fd.d_2;

import network.ApiService;

public abstract class ApiProvider implements b_2 {
  /**
   * Only a static method here; it returns a DorteVoListViewModel built by the component's
   * getVideoViewModel.
   */
  public static DorteVoListViewModel provideApi(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return d_2.e(component.getVideoViewModel(apiService, manager, repository));
  }
}
