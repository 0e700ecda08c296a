package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.remote.AppCrptApiHelper;
import ru.evvitra.pos.data.remote.CrptApiHelper;

public final class ApplicationModule_ProvideCrptApiHelperFactory implements Factory<CrptApiHelper> {
  private final ApplicationModule module;

  private final Provider<AppCrptApiHelper> appCrptApiHelperProvider;

  public ApplicationModule_ProvideCrptApiHelperFactory(ApplicationModule module, Provider<AppCrptApiHelper> appCrptApiHelperProvider) {
    this.module = module;
    this.appCrptApiHelperProvider = appCrptApiHelperProvider;
  }

  @Override
  public CrptApiHelper get() {
    return provideCrptApiHelper(module, appCrptApiHelperProvider.get());
  }

  public static ApplicationModule_ProvideCrptApiHelperFactory create(ApplicationModule module, Provider<AppCrptApiHelper> appCrptApiHelperProvider) {
    return new ApplicationModule_ProvideCrptApiHelperFactory(module, appCrptApiHelperProvider);
  }

  public static CrptApiHelper provideCrptApiHelper(ApplicationModule instance, AppCrptApiHelper appCrptApiHelper) {
    return Preconditions.checkNotNull(instance.provideCrptApiHelper(appCrptApiHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
