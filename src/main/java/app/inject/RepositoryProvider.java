package app.inject;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import app.lesson.LessonListViewModel;

import fd.b_2;
import fd.d_2;

import network.ApiService;

public abstract class RepositoryProvider implements b_2 {
  /**
   * Only a static method here; it yields a LessonListViewModel built by the component's
   * getCourseViewModel.
   */
  public static LessonListViewModel provideRepository(FragmentViewModels component,
      ApiService apiService, DataManager manager, DataRepository repository) {
    return d_2.e(component.getCourseViewModel(apiService, manager, repository));
  }
}
