/*
 * Yields DisplayMetrics by giving a Context from its provider to AppModule.displayMetrics. Each
 * get() reads the context provider again and delegates to the static provideDisplayMetrics. This
 * class keeps no metrics between calls.
 */
package app.inject;

import android.content.Context;
import android.util.DisplayMetrics;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayMetricsFactory implements Factory {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public DisplayMetricsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DisplayMetrics get() {
    return provideDisplayMetrics(module, contextProvider.get());
  }

  public static DisplayMetricsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new DisplayMetricsFactory(module, contextProvider);
  }

  public static DisplayMetrics provideDisplayMetrics(AppModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null metrics.
    return Preconditions.checkNotNullFromProvides(instance.displayMetrics(context));
  }
}
