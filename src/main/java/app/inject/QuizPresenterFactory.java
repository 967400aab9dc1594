package app.inject;

import com.melnovia.tanim.melnovia.managers.DataManager;
import exam.repository.DataRepository;
import quiz.QuizViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class QuizPresenterFactory implements Factory {
  /**
   * Only a static method here; it returns a QuizViewModel built by the component's
   * getFragmentViewModel.
   */
  public static QuizViewModel create(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getFragmentViewModel(apiService, manager, repository));
  }
}
