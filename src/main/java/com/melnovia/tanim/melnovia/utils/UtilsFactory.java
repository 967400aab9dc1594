package com.melnovia.tanim.melnovia.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the ExternalLinks helper (connectivity checks and link opening) over the graph's Context.
 */
public final class UtilsFactory implements Factory {
  private final Provider<Context> contextProvider;

  public UtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExternalLinks get() {
    return newInstance(contextProvider.get());
  }

  public static UtilsFactory create(Provider<Context> contextProvider) {
    return new UtilsFactory(contextProvider);
  }

  public static ExternalLinks newInstance(Context context) {
    return new ExternalLinks(context);
  }
}
