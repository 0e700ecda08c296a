/*
 * Builds a fully wired NotificationsPresenter for Dagger. The constructor takes only the context
 * and composite disposable, so get() first calls newInstance and then fills the field-injected
 * members. It sets the five fields of BaseNotificationsPresenter through that class's injector,
 * then this presenter's own apiHelper, authService and preferencesHelper. Providers are held
 * instead of values, so every get() asks each provider again and returns a new presenter. Whether
 * the services are shared between presenters depends on each provider's scope.
 */
package ru.evvitra.pos.ui.quality.notifications;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.remarks.QualityRemarksService;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.quality.BaseNotificationsPresenter_MembersInjector;

public final class NotificationsPresenter_Factory<V extends NotificationsMvpView> implements Factory<NotificationsPresenter<V>> {
  /**
   * One provider per dependency, covering the constructor arguments and the injected fields of
   * both the presenter and its base class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<QualityRemarksService> qualityRemarksServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public NotificationsPresenter_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<QualityRemarksService> qualityRemarksServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.qualityRemarksServiceProvider = qualityRemarksServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public NotificationsPresenter<V> get() {
    // The context is passed to the constructor, which forwards only the composite disposable to
    // the base class.
    NotificationsPresenter<V> instance = newInstance(contextProvider.get(), compositeDisposableProvider.get());
    // Base-class fields are set before the subclass ones, the same superclass-first order that
    // NotificationsPresenter_MembersInjector.injectMembers uses.
    BaseNotificationsPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    BaseNotificationsPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    BaseNotificationsPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    BaseNotificationsPresenter_MembersInjector.injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    BaseNotificationsPresenter_MembersInjector.injectQualityRemarksService(instance, qualityRemarksServiceProvider.get());
    // apiHelperProvider is asked a second time here, for the presenter's own apiHelper field. With
    // an unscoped provider the base field and this field may hold different instances.
    NotificationsPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    NotificationsPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    NotificationsPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the nine providers; nothing is resolved until get() is
   * called.
   */
  public static <V extends NotificationsMvpView> NotificationsPresenter_Factory<V> create(
      Provider<Context> contextProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<QualityRemarksService> qualityRemarksServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new NotificationsPresenter_Factory<V>(contextProvider, compositeDisposableProvider, apiHelperProvider, kassaServiceProvider, nomenclatureRepositoryProvider, schedulerFactoryProvider, qualityRemarksServiceProvider, authServiceProvider, preferencesHelperProvider);
  }

  /**
   * Constructs the presenter with no field injection at all. A caller using this directly must
   * inject the members afterwards, for example with NotificationsPresenter_MembersInjector, before
   * updateList runs, or authService and preferencesHelper stay null.
   */
  public static <V extends NotificationsMvpView> NotificationsPresenter<V> newInstance(
      Context context, CompositeDisposable compositeDisposable) {
    return new NotificationsPresenter<V>(context, compositeDisposable);
  }
}
