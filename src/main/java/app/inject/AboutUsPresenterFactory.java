package app.inject;

import app.viewmodel.AboutUsViewModel;
import com.melnovia.tanim.melnovia.managers.DataManager;
import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class AboutUsPresenterFactory implements Factory {
  /**
   * Only a static method here; it returns a AboutUsViewModel built by the component's
   * getReportViewModel.
   */
  public static AboutUsViewModel create(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getReportViewModel(apiService, manager, repository));
  }
}
