package app.inject;

import com.melnovia.tanim.melnovia.managers.DataManager;
import exam.repository.DataRepository;
import quiz.CategoryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class QuizLevelPresenterFactory implements Factory {
  /**
   * Only a static method here; it returns a CategoryViewModel built by the component's
   * getNotificationViewModel.
   */
  public static CategoryViewModel create(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getNotificationViewModel(apiService, manager, repository));
  }
}
