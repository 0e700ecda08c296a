/*
 * Binds TapService by sending the AppTapService from the held provider through
 * ApplicationModule.provideTapService. get() is the injection entry point. The static
 * provideTapService performs the same module call for callers that already hold an AppTapService.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.marking.tap.AppTapService;
import ru.evvitra.pos.service.marking.tap.TapService;

public final class ApplicationModule_ProvideTapServiceFactory implements Factory<TapService> {
  private final ApplicationModule module;

  private final Provider<AppTapService> appTapServiceProvider;

  public ApplicationModule_ProvideTapServiceFactory(ApplicationModule module,
      Provider<AppTapService> appTapServiceProvider) {
    this.module = module;
    this.appTapServiceProvider = appTapServiceProvider;
  }

  @Override
  public TapService get() {
    // The provider is queried on every call. A null result from the module throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTapService(appTapServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideTapServiceFactory create(ApplicationModule module,
      Provider<AppTapService> appTapServiceProvider) {
    return new ApplicationModule_ProvideTapServiceFactory(module, appTapServiceProvider);
  }

  /**
   * Needs no provider and applies the same non-null rule as get().
   */
  public static TapService provideTapService(ApplicationModule instance,
      AppTapService appTapService) {
    return Preconditions.checkNotNull(instance.provideTapService(appTapService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
