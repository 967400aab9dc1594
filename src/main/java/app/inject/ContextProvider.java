/*
 * Holds only a static helper that returns the Context from FragmentViewModels.getContext and
 * throws if that value is null.
 */
package app.inject;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ContextProvider implements Factory {
  public static Context provideContext(FragmentViewModels component) {
    return Preconditions.checkNotNullFromProvides(component.getContext());
  }
}
