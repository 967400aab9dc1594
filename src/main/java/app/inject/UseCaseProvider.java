package app.inject;

import com.melnovia.tanim.melnovia.managers.DataManager;

import exam.repository.DataRepository;

import app.lesson.ResourceLoaderViewModel;

import fd.b_2;
import fd.d_2;

import network.ApiService;

public abstract class UseCaseProvider implements b_2 {
  /**
   * Only a static method here; it returns a ResourceLoaderViewModel built by the component's
   * getNoticeViewModel.
   */
  public static ResourceLoaderViewModel provideUseCase(FragmentViewModels component,
      ApiService apiService, DataManager manager, DataRepository repository) {
    return d_2.e(component.getNoticeViewModel(apiService, manager, repository));
  }
}
