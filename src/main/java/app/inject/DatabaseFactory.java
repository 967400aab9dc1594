/*
 * Supplies a MelnoViaDataBase by passing a Context from its provider to AppModule.database. Each
 * get() resolves the context anew and calls the static provideDatabase. No database object is
 * cached in this class.
 */
package app.inject;

import android.content.Context;

import com.melnovia.tanim.melnovia.data.database.MelnoViaDataBase;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MelnoViaDataBase get() {
    return provideDatabase(module, contextProvider.get());
  }

  public static DatabaseFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  public static MelnoViaDataBase provideDatabase(AppModule instance, Context context) {
    // A null database from the module is turned into a NullPointerException rather than being
    // handed out.
    return Preconditions.checkNotNullFromProvides(instance.database(context));
  }
}
