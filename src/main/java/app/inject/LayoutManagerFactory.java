package app.inject;

import com.melnovia.tanim.melnovia.utils.WrapContentLinearLayoutManager;

import fd.b_2;
import fd.d_2;

/**
 * Depends only on the component, not on AppModule. Every get() asks the component for a layout
 * manager again.
 */
public final class LayoutManagerFactory implements b_2 {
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
    return d_2.e(instance.createLinearLayoutManager());
  }
}
