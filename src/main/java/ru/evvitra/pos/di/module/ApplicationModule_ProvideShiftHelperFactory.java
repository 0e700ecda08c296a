/*
 * Binds ShiftHelper for injection by handing the AppShiftHelper from the provider to
 * ApplicationModule.provideShiftHelper. The module and provider are fixed at construction. get()
 * combines them on each call, and the static method covers callers that hold the objects directly.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.shift.AppShiftHelper;
import ru.evvitra.pos.service.shift.ShiftHelper;

public final class ApplicationModule_ProvideShiftHelperFactory implements Factory<ShiftHelper> {
  private final ApplicationModule module;

  private final Provider<AppShiftHelper> appShiftHelperProvider;

  public ApplicationModule_ProvideShiftHelperFactory(ApplicationModule module,
      Provider<AppShiftHelper> appShiftHelperProvider) {
    this.module = module;
    this.appShiftHelperProvider = appShiftHelperProvider;
  }

  @Override
  public ShiftHelper get() {
    // The AppShiftHelper is fetched anew from its provider on every call. A null returned by the
    // module ends in a NullPointerException rather than an injected null.
    return Preconditions.checkNotNull(module.provideShiftHelper(appShiftHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideShiftHelperFactory create(ApplicationModule module,
      Provider<AppShiftHelper> appShiftHelperProvider) {
    return new ApplicationModule_ProvideShiftHelperFactory(module, appShiftHelperProvider);
  }

  /**
   * Same module call and null check as get(), without any provider lookup.
   */
  public static ShiftHelper provideShiftHelper(ApplicationModule instance,
      AppShiftHelper appShiftHelper) {
    return Preconditions.checkNotNull(instance.provideShiftHelper(appShiftHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
