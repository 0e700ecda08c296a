/*
 * Builds presenter instances for the quality remark list. get() first calls the two-argument
 * constructor with a context and a CompositeDisposable, then fills five more dependencies through
 * the base notifications presenter's static setters. The object is constructed first because those
 * setters need an existing instance. Each get() call yields a new presenter and asks every
 * provider again, so whether dependencies are shared depends only on how those providers are
 * scoped. create() just wraps the seven providers, while newInstance() builds an object with no
 * field injection at all.
 */
package ru.evvitra.pos.ui.quality;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.remarks.QualityRemarksService;
import ru.evvitra.pos.service.system.SchedulerFactory;

/**
 * The view type V is only carried through to the presenter's type; nothing in this class depends
 * on it.
 */
public final class QualityRemarkListPresenter_Factory<V extends QualityRemarkListMvpView> implements Factory<QualityRemarkListPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<QualityRemarksService> qualityRemarksServiceProvider;

  public QualityRemarkListPresenter_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<QualityRemarksService> qualityRemarksServiceProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.qualityRemarksServiceProvider = qualityRemarksServiceProvider;
  }

  @Override
  public QualityRemarkListPresenter<V> get() {
    // Only the context and the disposable container go to the constructor; the other five
    // dependencies are assigned after the object exists.
    QualityRemarkListPresenter<V> instance = newInstance(contextProvider.get(), compositeDisposableProvider.get());
    // These setters belong to the base notifications presenter, so fields declared there are
    // filled for this subclass without setters of its own.
    BaseNotificationsPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    BaseNotificationsPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    BaseNotificationsPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    BaseNotificationsPresenter_MembersInjector.injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    BaseNotificationsPresenter_MembersInjector.injectQualityRemarksService(instance, qualityRemarksServiceProvider.get());
    return instance;
  }

  public static <V extends QualityRemarkListMvpView> QualityRemarkListPresenter_Factory<V> create(
      Provider<Context> contextProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<QualityRemarksService> qualityRemarksServiceProvider) {
    return new QualityRemarkListPresenter_Factory<V>(contextProvider, compositeDisposableProvider, apiHelperProvider, kassaServiceProvider, nomenclatureRepositoryProvider, schedulerFactoryProvider, qualityRemarksServiceProvider);
  }

  public static <V extends QualityRemarkListMvpView> QualityRemarkListPresenter<V> newInstance(
      Context context, CompositeDisposable compositeDisposable) {
    // A presenter obtained here has its API helper, kassa service, repository, scheduler factory
    // and remarks service unset until a members injector runs on it.
    return new QualityRemarkListPresenter<V>(context, compositeDisposable);
  }
}
