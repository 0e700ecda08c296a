package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.analytics.AnalyticsService;
import ru.evvitra.pos.service.analytics.AppAnalyticsService;

public final class ApplicationModule_ProvideAnalyticsServiceFactory implements Factory<AnalyticsService> {
  private final ApplicationModule module;

  private final Provider<AppAnalyticsService> appAnalyticsServiceProvider;

  public ApplicationModule_ProvideAnalyticsServiceFactory(ApplicationModule module, Provider<AppAnalyticsService> appAnalyticsServiceProvider) {
    this.module = module;
    this.appAnalyticsServiceProvider = appAnalyticsServiceProvider;
  }

  @Override
  public AnalyticsService get() {
    return provideAnalyticsService(module, appAnalyticsServiceProvider.get());
  }

  public static ApplicationModule_ProvideAnalyticsServiceFactory create(ApplicationModule module, Provider<AppAnalyticsService> appAnalyticsServiceProvider) {
    return new ApplicationModule_ProvideAnalyticsServiceFactory(module, appAnalyticsServiceProvider);
  }

  public static AnalyticsService provideAnalyticsService(ApplicationModule instance, AppAnalyticsService appAnalyticsService) {
    return Preconditions.checkNotNull(instance.provideAnalyticsService(appAnalyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
