/*
 * Assigns the given view model straight into a ScopedBaseFragment's viewModel field.
 */
package com.melnovia.tanim.melnovia.base;

public abstract class BaseDialogInjector {
  public static void injectDependency(ScopedBaseFragment instance, BaseViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
