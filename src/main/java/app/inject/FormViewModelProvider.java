package app.inject;

import app.profile.FormViewModel;
import com.melnovia.tanim.melnovia.managers.DataManager;
import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class FormViewModelProvider implements Factory {
  /**
   * Only a static method here; it returns a FormViewModel built by the component's
   * provideFourthViewModel.
   */
  public static FormViewModel provide(DialogViewModelFactory component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.provideFourthViewModel(apiService, manager, repository));
  }
}
