/*
 * Holds only a static method that asks FragmentViewModels.getExamViewModel for an ExamViewModel
 * built from an ApiService, a DataManager and a DataRepository. It throws if that result is null.
 */
package app.inject;

import com.melnovia.tanim.melnovia.exam.ExamViewModel;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class ExamProvider implements Factory {
  public static ExamViewModel provideExam(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getExamViewModel(apiService, manager, repository));
  }
}
