package app.inject;

import com.melnovia.tanim.melnovia.exam.ExamViewModel;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import fd.b_2;
import fd.d_2;

import network.ApiService;

public abstract class ExamProvider implements b_2 {
  /**
   * Only a static method here; the three dependencies pass straight to the component's
   * getExamViewModel.
   */
  public static ExamViewModel provideExam(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return d_2.e(component.getExamViewModel(apiService, manager, repository));
  }
}
