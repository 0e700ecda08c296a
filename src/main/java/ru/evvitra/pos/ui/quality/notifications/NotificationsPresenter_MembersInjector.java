/*
 * Fills the field-injected dependencies of a NotificationsPresenter that already exists, for cases
 * where the object is created outside the factory. injectMembers asks each provider once per call,
 * except apiHelperProvider, which it asks twice. It sets the five BaseNotificationsPresenter
 * fields through the base injector and then this class's three fields through the static helpers
 * below. NotificationsPresenter_Factory reuses those helpers, so both paths assign the fields the
 * same way.
 */
package ru.evvitra.pos.ui.quality.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.remarks.QualityRemarksService;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.quality.BaseNotificationsPresenter_MembersInjector;

/**
 * Holds only providers and no presenter state, so one injector can be applied to any number of
 * instances.
 */
public final class NotificationsPresenter_MembersInjector<V extends NotificationsMvpView> implements MembersInjector<NotificationsPresenter<V>> {
  /**
   * Only the providers for field-injected members are kept. The context and the composite
   * disposable belong to the constructor and have no place here.
   */
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<QualityRemarksService> qualityRemarksServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public NotificationsPresenter_MembersInjector(Provider<ApiHelper> apiHelperProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<QualityRemarksService> qualityRemarksServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.qualityRemarksServiceProvider = qualityRemarksServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static <V extends NotificationsMvpView> MembersInjector<NotificationsPresenter<V>> create(
      Provider<ApiHelper> apiHelperProvider, Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<QualityRemarksService> qualityRemarksServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new NotificationsPresenter_MembersInjector<V>(apiHelperProvider, kassaServiceProvider, nomenclatureRepositoryProvider, schedulerFactoryProvider, qualityRemarksServiceProvider, authServiceProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(NotificationsPresenter<V> instance) {
    // Superclass fields first, then the subclass's, matching the order in the factory's get().
    BaseNotificationsPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    BaseNotificationsPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    BaseNotificationsPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    BaseNotificationsPresenter_MembersInjector.injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    BaseNotificationsPresenter_MembersInjector.injectQualityRemarksService(instance, qualityRemarksServiceProvider.get());
    // This writes the presenter's own apiHelper field, separate from the one the base injector has
    // just set from the same provider.
    injectApiHelper(instance, apiHelperProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * These helpers assign the fields directly instead of through setters. The fields must stay
   * visible to this package for the assignments to compile.
   */
  public static <V extends NotificationsMvpView> void injectApiHelper(
      NotificationsPresenter<V> instance, ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static <V extends NotificationsMvpView> void injectAuthService(
      NotificationsPresenter<V> instance, AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends NotificationsMvpView> void injectPreferencesHelper(
      NotificationsPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
