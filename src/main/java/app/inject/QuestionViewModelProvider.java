package app.inject;

import com.melnovia.tanim.melnovia.managers.DataManager;
import exam.repository.DataRepository;
import quiz2.QuestionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class QuestionViewModelProvider implements Factory {
  /**
   * Only a static method here; it returns a QuestionViewModel built by the component's
   * provideFirstViewModel.
   */
  public static QuestionViewModel provide(DialogViewModelFactory component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.provideFirstViewModel(apiService, manager, repository));
  }
}
