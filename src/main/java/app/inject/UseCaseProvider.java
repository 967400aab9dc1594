/*
 * Holds only a static helper that returns the ResourceLoaderViewModel from
 * FragmentViewModels.getNoticeViewModel, given an ApiService, a DataManager and a DataRepository.
 * It throws if that result is null.
 */
package app.inject;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import app.lesson.ResourceLoaderViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class UseCaseProvider implements Factory {
  public static ResourceLoaderViewModel provideUseCase(FragmentViewModels component,
      ApiService apiService, DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getNoticeViewModel(apiService, manager, repository));
  }
}
