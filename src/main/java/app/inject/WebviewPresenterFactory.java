package app.inject;

import com.melnovia.tanim.melnovia.managers.DataManager;
import exam.repository.DataRepository;
import web.WebViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class WebviewPresenterFactory implements Factory {
  /**
   * Only a static method here; it returns a WebViewModel built by the component's
   * getHomeViewModel.
   */
  public static WebViewModel create(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getHomeViewModel(apiService, manager, repository));
  }
}
