/*
 * Fills the injected fields of a quality remark list presenter that has already been constructed,
 * for cases where something other than the factory creates the object. It keeps five providers,
 * and on each injectMembers call it draws one value from each and hands it to the base
 * notifications presenter's static setters. Context and CompositeDisposable are absent here
 * because they are constructor arguments, not fields.
 */
package ru.evvitra.pos.ui.quality;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.remarks.QualityRemarksService;
import ru.evvitra.pos.service.system.SchedulerFactory;

public final class QualityRemarkListPresenter_MembersInjector<V extends QualityRemarkListMvpView> implements MembersInjector<QualityRemarkListPresenter<V>> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<QualityRemarksService> qualityRemarksServiceProvider;

  public QualityRemarkListPresenter_MembersInjector(Provider<ApiHelper> apiHelperProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<QualityRemarksService> qualityRemarksServiceProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.qualityRemarksServiceProvider = qualityRemarksServiceProvider;
  }

  /**
   * Returns the MembersInjector interface type so callers do not depend on this class, and V is
   * fixed by the caller's generic context.
   */
  public static <V extends QualityRemarkListMvpView> MembersInjector<QualityRemarkListPresenter<V>> create(
      Provider<ApiHelper> apiHelperProvider, Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<QualityRemarksService> qualityRemarksServiceProvider) {
    return new QualityRemarkListPresenter_MembersInjector<V>(apiHelperProvider, kassaServiceProvider, nomenclatureRepositoryProvider, schedulerFactoryProvider, qualityRemarksServiceProvider);
  }

  @Override
  public void injectMembers(QualityRemarkListPresenter<V> instance) {
    // Each provider is queried anew on every call, so injecting the same presenter twice can
    // replace its fields with different objects if the providers are unscoped.
    BaseNotificationsPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    BaseNotificationsPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    BaseNotificationsPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    BaseNotificationsPresenter_MembersInjector.injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    BaseNotificationsPresenter_MembersInjector.injectQualityRemarksService(instance, qualityRemarksServiceProvider.get());
  }
}
