package app.inject;

import app.home2.HomeViewModel;

import com.melnovia.tanim.melnovia.base.AppExecutors;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import fd.b_2;
import fd.d_2;

import network.ApiService;

public abstract class SyncRepositoryProvider implements b_2 {
  /**
   * Only a static method here; AppExecutors is the extra dependency, passed with the other three
   * to getDownloadViewModel.
   */
  public static HomeViewModel provideSyncRepository(FragmentViewModels component,
      ApiService apiService, DataManager manager, DataRepository repository, AppExecutors executors) {
    return d_2.e(component.getDownloadViewModel(apiService, manager, repository, executors));
  }
}
