package app.inject;

import app.subscription.MembershipViewModel;
import com.melnovia.tanim.melnovia.managers.DataManager;
import exam.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.ApiService;

public abstract class MembershipPresenterFactory implements Factory {
  /**
   * Only a static method here; it returns a MembershipViewModel built by the component's
   * getSettingsViewModel.
   */
  public static MembershipViewModel create(FragmentViewModels component, ApiService apiService,
      DataManager manager, DataRepository repository) {
    return Preconditions.checkNotNullFromProvides(component.getSettingsViewModel(apiService, manager, repository));
  }
}
