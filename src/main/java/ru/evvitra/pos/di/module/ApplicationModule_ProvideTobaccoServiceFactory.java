/*
 * Supplies the MarkingService binding through ApplicationModule.provideTobaccoService, fed with
 * the AppMarkingService from the held provider. The factory's name follows the module method,
 * provideTobaccoService, and the bound type is MarkingService. get() and the static method reach
 * the same module call.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.tobacco.AppMarkingService;
import ru.evvitra.pos.service.tobacco.MarkingService;

public final class ApplicationModule_ProvideTobaccoServiceFactory implements Factory<MarkingService> {
  private final ApplicationModule module;

  /**
   * Source of the concrete AppMarkingService; the factory resolves it anew on each get().
   */
  private final Provider<AppMarkingService> appMarkingServiceProvider;

  public ApplicationModule_ProvideTobaccoServiceFactory(ApplicationModule module,
      Provider<AppMarkingService> appMarkingServiceProvider) {
    this.module = module;
    this.appMarkingServiceProvider = appMarkingServiceProvider;
  }

  @Override
  public MarkingService get() {
    // A null from the module throws a NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(module.provideTobaccoService(appMarkingServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideTobaccoServiceFactory create(ApplicationModule module,
      Provider<AppMarkingService> appMarkingServiceProvider) {
    return new ApplicationModule_ProvideTobaccoServiceFactory(module, appMarkingServiceProvider);
  }

  /**
   * Static path taking an AppMarkingService directly, with the same null check.
   */
  public static MarkingService provideTobaccoService(ApplicationModule instance,
      AppMarkingService appMarkingService) {
    return Preconditions.checkNotNull(instance.provideTobaccoService(appMarkingService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
