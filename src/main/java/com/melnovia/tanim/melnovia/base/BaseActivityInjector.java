/*
 * Assigns the given view model straight into the activity's viewModel field.
 */
package com.melnovia.tanim.melnovia.base;

public abstract class BaseActivityInjector {
  public static void injectDependency(BaseActivity instance, BaseViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
