/*
 * Produces AppShiftStorage objects for Dagger by passing the values from a context provider and a
 * preference-file-name provider to its constructor. Nothing is injected afterwards.
 */
package ru.evvitra.pos.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppShiftStorage_Factory implements Factory<AppShiftStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<String> prefFileNameProvider;

  public AppShiftStorage_Factory(Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider) {
    this.contextProvider = contextProvider;
    this.prefFileNameProvider = prefFileNameProvider;
  }

  @Override
  public AppShiftStorage get() {
    // Each call builds a new AppShiftStorage, which opens its SharedPreferences in the
    // constructor; this factory does not cache the result.
    return newInstance(contextProvider.get(), prefFileNameProvider.get());
  }

  public static AppShiftStorage_Factory create(Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider) {
    return new AppShiftStorage_Factory(contextProvider, prefFileNameProvider);
  }

  public static AppShiftStorage newInstance(Context context, String prefFileName) {
    return new AppShiftStorage(context, prefFileName);
  }
}
