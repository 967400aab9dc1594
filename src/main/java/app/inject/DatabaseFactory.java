package app.inject;

import android.content.Context;

import com.melnovia.tanim.melnovia.data.database.MelnoViaDataBase;

import fd.d_2;

import fd.b_2;

import ne.a_2;

/**
 * Each get() calls the module's database method again, so this class never keeps an instance
 * between calls.
 */
public final class DatabaseFactory implements b_2 {
  private final AppModule module;

  private final a_2<Context> contextProvider;

  public DatabaseFactory(AppModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MelnoViaDataBase get() {
    // The Context is pulled from its provider on every call.
    return provideDatabase(module, contextProvider.get());
  }

  public static DatabaseFactory create(AppModule module,
      a_2<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  public static MelnoViaDataBase provideDatabase(AppModule instance, Context context) {
    return d_2.e(instance.database(context));
  }
}
