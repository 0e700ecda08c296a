package ru.evvitra.pos.ui.quality;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.remarks.QualityRemarksService;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.base.MvpView;

public final class BaseNotificationsPresenter_MembersInjector<V extends MvpView> implements MembersInjector<BaseNotificationsPresenter<V>> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<QualityRemarksService> qualityRemarksServiceProvider;

  public BaseNotificationsPresenter_MembersInjector(Provider<ApiHelper> apiHelperProvider,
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

  public static <V extends MvpView> MembersInjector<BaseNotificationsPresenter<V>> create(
      Provider<ApiHelper> apiHelperProvider, Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<QualityRemarksService> qualityRemarksServiceProvider) {
    return new BaseNotificationsPresenter_MembersInjector<V>(apiHelperProvider, kassaServiceProvider, nomenclatureRepositoryProvider, schedulerFactoryProvider, qualityRemarksServiceProvider);
  }

  @Override
  public void injectMembers(BaseNotificationsPresenter<V> instance) {
    injectApiHelper(instance, apiHelperProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    injectQualityRemarksService(instance, qualityRemarksServiceProvider.get());
  }

  public static <V extends MvpView> void injectApiHelper(BaseNotificationsPresenter<V> instance,
      ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static <V extends MvpView> void injectKassaService(BaseNotificationsPresenter<V> instance,
      KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends MvpView> void injectNomenclatureRepository(
      BaseNotificationsPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static <V extends MvpView> void injectSchedulerFactory(
      BaseNotificationsPresenter<V> instance, SchedulerFactory schedulerFactory) {
    instance.schedulerFactory = schedulerFactory;
  }

  public static <V extends MvpView> void injectQualityRemarksService(
      BaseNotificationsPresenter<V> instance, QualityRemarksService qualityRemarksService) {
    instance.qualityRemarksService = qualityRemarksService;
  }
}
