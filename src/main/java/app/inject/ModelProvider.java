/*
 * Holds only a static helper that returns an ExamTypeViewModel from
 * FragmentViewModels.getBookViewModel, given an ApiService, a DataManager and a DataRepository. It
 * throws if that call yields null.
 */
package app.inject;

import app.dortevo.nav.ExamTypeViewModel;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class ModelProvider implements Factory {
  public static ExamTypeViewModel provideModel(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getBookViewModel(apiService, manager, repository));
  }
}
