package app.inject;

import app.dortevo.nav.DorteVoListViewModel;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class ApiProvider implements Factory {
  /**
   * Only a static method here; it returns a DorteVoListViewModel built by the component's
   * getVideoViewModel.
   */
  public static DorteVoListViewModel provideApi(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getVideoViewModel(apiService, manager, repository));
  }
}
