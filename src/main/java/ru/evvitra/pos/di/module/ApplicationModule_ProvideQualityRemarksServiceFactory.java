package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.remarks.AppQualityRemarksService;
import ru.evvitra.pos.service.remarks.QualityRemarksService;

public final class ApplicationModule_ProvideQualityRemarksServiceFactory implements Factory<QualityRemarksService> {
  private final ApplicationModule module;

  private final Provider<AppQualityRemarksService> appQualityRemarksServiceProvider;

  public ApplicationModule_ProvideQualityRemarksServiceFactory(ApplicationModule module, Provider<AppQualityRemarksService> appQualityRemarksServiceProvider) {
    this.module = module;
    this.appQualityRemarksServiceProvider = appQualityRemarksServiceProvider;
  }

  @Override
  public QualityRemarksService get() {
    return provideQualityRemarksService(module, appQualityRemarksServiceProvider.get());
  }

  public static ApplicationModule_ProvideQualityRemarksServiceFactory create(ApplicationModule module, Provider<AppQualityRemarksService> appQualityRemarksServiceProvider) {
    return new ApplicationModule_ProvideQualityRemarksServiceFactory(module, appQualityRemarksServiceProvider);
  }

  public static QualityRemarksService provideQualityRemarksService(ApplicationModule instance, AppQualityRemarksService appQualityRemarksService) {
    return Preconditions.checkNotNull(instance.provideQualityRemarksService(appQualityRemarksService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
