package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.process.AppCheckProcessor;
import ru.evvitra.pos.service.process.CheckProcessor;

public final class ApplicationModule_ProvideCheckProcessorFactory implements Factory<CheckProcessor> {
  private final ApplicationModule module;

  private final Provider<AppCheckProcessor> appCheckProcessorProvider;

  public ApplicationModule_ProvideCheckProcessorFactory(ApplicationModule module, Provider<AppCheckProcessor> appCheckProcessorProvider) {
    this.module = module;
    this.appCheckProcessorProvider = appCheckProcessorProvider;
  }

  @Override
  public CheckProcessor get() {
    return provideCheckProcessor(module, appCheckProcessorProvider.get());
  }

  public static ApplicationModule_ProvideCheckProcessorFactory create(ApplicationModule module, Provider<AppCheckProcessor> appCheckProcessorProvider) {
    return new ApplicationModule_ProvideCheckProcessorFactory(module, appCheckProcessorProvider);
  }

  public static CheckProcessor provideCheckProcessor(ApplicationModule instance, AppCheckProcessor appCheckProcessor) {
    return Preconditions.checkNotNull(instance.provideCheckProcessor(appCheckProcessor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
