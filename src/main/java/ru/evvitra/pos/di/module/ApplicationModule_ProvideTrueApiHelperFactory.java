/*
 * Provides TrueApiHelper by passing the AppTrueApiHelper from the held provider through
 * ApplicationModule.provideTrueApiHelper. get() serves injection through the Factory interface.
 * create() and the static provideTrueApiHelper offer a construction path and a direct call path to
 * the same module method.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.remote.AppTrueApiHelper;
import ru.evvitra.pos.data.remote.TrueApiHelper;

public final class ApplicationModule_ProvideTrueApiHelperFactory implements Factory<TrueApiHelper> {
  private final ApplicationModule module;

  private final Provider<AppTrueApiHelper> appTrueApiHelperProvider;

  public ApplicationModule_ProvideTrueApiHelperFactory(ApplicationModule module,
      Provider<AppTrueApiHelper> appTrueApiHelperProvider) {
    this.module = module;
    this.appTrueApiHelperProvider = appTrueApiHelperProvider;
  }

  @Override
  public TrueApiHelper get() {
    // The provider is queried on every call. A null result from the module throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideTrueApiHelper(appTrueApiHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideTrueApiHelperFactory create(ApplicationModule module,
      Provider<AppTrueApiHelper> appTrueApiHelperProvider) {
    return new ApplicationModule_ProvideTrueApiHelperFactory(module, appTrueApiHelperProvider);
  }

  /**
   * This path skips the provider for callers that already have an AppTrueApiHelper, and keeps the
   * same non-null requirement.
   */
  public static TrueApiHelper provideTrueApiHelper(ApplicationModule instance,
      AppTrueApiHelper appTrueApiHelper) {
    return Preconditions.checkNotNull(instance.provideTrueApiHelper(appTrueApiHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
