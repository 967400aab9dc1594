package app.inject;

import android.content.Context;

import fd.b_2;
import fd.d_2;

public abstract class ContextProvider implements b_2 {
  /**
   * Only a static method here; the Context comes from the component, not from AppModule.
   */
  public static Context provideContext(FragmentViewModels component) {
    return d_2.e(component.getContext());
  }
}
