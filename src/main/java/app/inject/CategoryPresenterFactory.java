package app.inject;

import app.topics.TopicViewModel;
import com.melnovia.tanim.melnovia.managers.DataManager;
import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class CategoryPresenterFactory implements Factory {
  /**
   * Only a static method here; it returns a TopicViewModel built by the component's
   * getActivityViewModel.
   */
  public static TopicViewModel create(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getActivityViewModel(apiService, manager, repository));
  }
}
