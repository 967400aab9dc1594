/*
 * Supplies a WrapContentLinearLayoutManager from FragmentViewModels.createLinearLayoutManager. It
 * takes no Provider inputs, only the stored component, so every get() calls
 * createLinearLayoutManager again. A null result throws NullPointerException.
 */
package app.inject;

import com.melnovia.tanim.melnovia.utils.WrapContentLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutManagerFactory implements Factory {
  private final FragmentViewModels component;

  public LayoutManagerFactory(FragmentViewModels component) {
    this.component = component;
  }

  @Override
  public WrapContentLinearLayoutManager get() {
    return provideLayoutManager(component);
  }

  public static LayoutManagerFactory create(FragmentViewModels component) {
    return new LayoutManagerFactory(component);
  }

  public static WrapContentLinearLayoutManager provideLayoutManager(FragmentViewModels instance) {
    return Preconditions.checkNotNullFromProvides(instance.createLinearLayoutManager());
  }
}
