package app.inject;

import app.dortevo.nav.ExamTypeViewModel;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import fd.b_2;
import fd.d_2;

import network.ApiService;

public abstract class ModelProvider implements b_2 {
  /**
   * Only a static method here; it returns an ExamTypeViewModel built by the component's
   * getBookViewModel.
   */
  public static ExamTypeViewModel provideModel(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return d_2.e(component.getBookViewModel(apiService, manager, repository));
  }
}
