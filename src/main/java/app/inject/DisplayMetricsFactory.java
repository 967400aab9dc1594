package app.inject;

import android.content.Context;
import android.util.DisplayMetrics;

import fd.d_2;

import fd.b_2;

import ne.a_2;

/**
 * Builds display metrics through the module on every get(). Nothing is cached here, so repeated
 * calls run the module again.
 */
public final class DisplayMetricsFactory implements b_2 {
  private final AppModule module;

  private final a_2<Context> contextProvider;

  public DisplayMetricsFactory(AppModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DisplayMetrics get() {
    // The Context is read from its provider on each call.
    return provideDisplayMetrics(module, contextProvider.get());
  }

  public static DisplayMetricsFactory create(AppModule module,
      a_2<Context> contextProvider) {
    return new DisplayMetricsFactory(module, contextProvider);
  }

  public static DisplayMetrics provideDisplayMetrics(AppModule instance, Context context) {
    return d_2.e(instance.displayMetrics(context));
  }
}
