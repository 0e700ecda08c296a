/*
 * Exposes ApplicationModule.provideSchedulerFactory as a Dagger Factory of SchedulerFactory,
 * feeding it the AppSchedulerFactory from the held provider. An instance comes from create() or
 * the constructor, and get() may then be called repeatedly. Each call resolves the provider again
 * before the module runs.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.system.AppSchedulerFactory;
import ru.evvitra.pos.service.system.SchedulerFactory;

public final class ApplicationModule_ProvideSchedulerFactoryFactory implements Factory<SchedulerFactory> {
  private final ApplicationModule module;

  private final Provider<AppSchedulerFactory> appSchedulerFactoryProvider;

  public ApplicationModule_ProvideSchedulerFactoryFactory(ApplicationModule module,
      Provider<AppSchedulerFactory> appSchedulerFactoryProvider) {
    this.module = module;
    this.appSchedulerFactoryProvider = appSchedulerFactoryProvider;
  }

  @Override
  public SchedulerFactory get() {
    // The provider is resolved first, then the module turns the concrete AppSchedulerFactory into
    // the SchedulerFactory interface. A null from the module throws a NullPointerException.
    return Preconditions.checkNotNull(module.provideSchedulerFactory(appSchedulerFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideSchedulerFactoryFactory create(ApplicationModule module,
      Provider<AppSchedulerFactory> appSchedulerFactoryProvider) {
    return new ApplicationModule_ProvideSchedulerFactoryFactory(module, appSchedulerFactoryProvider);
  }

  /**
   * The static route takes a ready AppSchedulerFactory, skips any provider and applies the same
   * non-null rule.
   */
  public static SchedulerFactory provideSchedulerFactory(ApplicationModule instance,
      AppSchedulerFactory appSchedulerFactory) {
    return Preconditions.checkNotNull(instance.provideSchedulerFactory(appSchedulerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
