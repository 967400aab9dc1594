/*
 * Assigns the given view model straight into the fragment's viewModel field.
 */
package com.melnovia.tanim.melnovia.base;

public abstract class BaseFragmentInjector {
  public static void injectDependency(BaseFragment instance, BaseViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
