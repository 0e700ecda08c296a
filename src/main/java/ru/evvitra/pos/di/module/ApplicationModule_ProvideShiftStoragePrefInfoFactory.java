/*
 * Supplies a String from ApplicationModule.provideShiftStoragePrefInfo, which takes no arguments,
 * so the factory holds only the module.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideShiftStoragePrefInfoFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideShiftStoragePrefInfoFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The string is fetched from the module on each call. A null return throws a
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(module.provideShiftStoragePrefInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideShiftStoragePrefInfoFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideShiftStoragePrefInfoFactory(module);
  }

  public static String provideShiftStoragePrefInfo(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideShiftStoragePrefInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
