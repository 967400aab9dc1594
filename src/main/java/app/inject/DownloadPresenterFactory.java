package app.inject;

import app.examresult.PageListViewModel;
import com.melnovia.tanim.melnovia.managers.DataManager;
import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class DownloadPresenterFactory implements Factory {
  /**
   * Only a static method here; it returns a PageListViewModel built by the component's
   * getUserViewModel.
   */
  public static PageListViewModel create(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getUserViewModel(apiService, manager, repository));
  }
}
