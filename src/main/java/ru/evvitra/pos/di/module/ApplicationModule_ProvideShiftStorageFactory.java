/*
 * Provides ShiftStorage by routing the AppShiftStorage from the held provider through
 * ApplicationModule.provideShiftStorage. get() serves injection through the Factory interface.
 * create() and the static provideShiftStorage give a construction path and a direct call path that
 * both reach the same module method.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.AppShiftStorage;
import ru.evvitra.pos.data.prefs.ShiftStorage;

public final class ApplicationModule_ProvideShiftStorageFactory implements Factory<ShiftStorage> {
  private final ApplicationModule module;

  private final Provider<AppShiftStorage> appShiftStorageProvider;

  public ApplicationModule_ProvideShiftStorageFactory(ApplicationModule module,
      Provider<AppShiftStorage> appShiftStorageProvider) {
    this.module = module;
    this.appShiftStorageProvider = appShiftStorageProvider;
  }

  @Override
  public ShiftStorage get() {
    // The provider is consulted on each call. A null result from the module throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideShiftStorage(appShiftStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideShiftStorageFactory create(ApplicationModule module,
      Provider<AppShiftStorage> appShiftStorageProvider) {
    return new ApplicationModule_ProvideShiftStorageFactory(module, appShiftStorageProvider);
  }

  /**
   * This path is for callers that already have an AppShiftStorage; it keeps the same non-null
   * requirement.
   */
  public static ShiftStorage provideShiftStorage(ApplicationModule instance,
      AppShiftStorage appShiftStorage) {
    return Preconditions.checkNotNull(instance.provideShiftStorage(appShiftStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
