/*
 * Holds only a static helper that returns the LessonListViewModel from
 * FragmentViewModels.getCourseViewModel, given an ApiService, a DataManager and a DataRepository.
 * It throws NullPointerException if that result is null.
 */
package app.inject;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import app.lesson.LessonListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class RepositoryProvider implements Factory {
  public static LessonListViewModel provideRepository(FragmentViewModels component,
      ApiService apiService, DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getCourseViewModel(apiService, manager, repository));
  }
}
