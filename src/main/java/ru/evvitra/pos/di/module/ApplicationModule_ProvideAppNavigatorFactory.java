package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.navigation.AppMyNavigator;
import ru.evvitra.pos.service.navigation.MyNavigator;

public final class ApplicationModule_ProvideAppNavigatorFactory implements Factory<MyNavigator> {
  private final ApplicationModule module;

  private final Provider<AppMyNavigator> appMyNavigatorProvider;

  public ApplicationModule_ProvideAppNavigatorFactory(ApplicationModule module, Provider<AppMyNavigator> appMyNavigatorProvider) {
    this.module = module;
    this.appMyNavigatorProvider = appMyNavigatorProvider;
  }

  @Override
  public MyNavigator get() {
    return provideAppNavigator(module, appMyNavigatorProvider.get());
  }

  public static ApplicationModule_ProvideAppNavigatorFactory create(ApplicationModule module, Provider<AppMyNavigator> appMyNavigatorProvider) {
    return new ApplicationModule_ProvideAppNavigatorFactory(module, appMyNavigatorProvider);
  }

  public static MyNavigator provideAppNavigator(ApplicationModule instance, AppMyNavigator appMyNavigator) {
    return Preconditions.checkNotNull(instance.provideAppNavigator(appMyNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
