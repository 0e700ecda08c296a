/*
 * Builds AppPromoService instances for Dagger. The six providers are stored at construction, and
 * each get() pulls one value from every provider and passes them to the service constructor
 * through newInstance. The static create and newInstance methods let callers build the factory
 * from providers, or the service from ready values, without an instance of this class.
 */
package ru.evvitra.pos.service.promo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.PromoRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.system.SchedulerFactory;

/**
 * Holds providers rather than values, so dependencies are resolved only when get() runs, and any
 * scoping a provider applies is kept.
 */
public final class AppPromoService_Factory implements Factory<AppPromoService> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<PromoRepository> promoRepositoryProvider;

  private final Provider<AuthService> authServiceProvider;

  public AppPromoService_Factory(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<AuthService> authServiceProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.promoRepositoryProvider = promoRepositoryProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public AppPromoService get() {
    // Java evaluates these arguments left to right, so the providers are queried in this order.
    // Nothing is cached here, so every call builds a new AppPromoService.
    return newInstance(contextProvider.get(), preferencesHelperProvider.get(), schedulerFactoryProvider.get(), nomenclatureRepositoryProvider.get(), promoRepositoryProvider.get(), authServiceProvider.get());
  }

  public static AppPromoService_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<AuthService> authServiceProvider) {
    return new AppPromoService_Factory(contextProvider, preferencesHelperProvider, schedulerFactoryProvider, nomenclatureRepositoryProvider, promoRepositoryProvider, authServiceProvider);
  }

  /**
   * Skips the providers: a caller that already holds the six dependencies can construct the
   * service directly, in the constructor's argument order.
   */
  public static AppPromoService newInstance(Context context,
      PreferencesHelper preferencesHelper, SchedulerFactory schedulerFactory,
      NomenclatureRepository nomenclatureRepository, PromoRepository promoRepository,
      AuthService authService) {
    return new AppPromoService(context, preferencesHelper, schedulerFactory, nomenclatureRepository, promoRepository, authService);
  }
}
