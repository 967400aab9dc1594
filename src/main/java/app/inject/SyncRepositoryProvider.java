/*
 * Holds only a static helper that returns the HomeViewModel from
 * FragmentViewModels.getDownloadViewModel. It passes AppExecutors along with the ApiService,
 * DataManager and DataRepository. A null result throws NullPointerException.
 */
package app.inject;

import app.home2.HomeViewModel;

import com.melnovia.tanim.melnovia.base.AppExecutors;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class SyncRepositoryProvider implements Factory {
  public static HomeViewModel provideSyncRepository(FragmentViewModels component,
      ApiService apiService, DataManager manager, DataRepository repository, AppExecutors executors) {
    return Preconditions.checkNotNullFromProvides(component.getDownloadViewModel(apiService, manager, repository, executors));
  }
}
