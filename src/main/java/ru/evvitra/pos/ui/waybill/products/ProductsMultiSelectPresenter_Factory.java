/*
 * Builds ProductsMultiSelectPresenter instances for injection. get() constructs a presenter
 * through newInstance with a CompositeDisposable from its provider. It then sets kassaService,
 * nomenclatureRepository, syncService and schedulerFactory through the static helpers of
 * ProductsMultiSelectPresenter_MembersInjector. Because those four are field-injected after
 * construction, the presenter's constructor can rely only on the disposable. Each get() asks every
 * provider once, so whether presenters share these dependencies is decided by the providers.
 * create is a static equivalent of the constructor, with the view type V chosen by the caller.
 */
package ru.evvitra.pos.ui.waybill.products;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.service.system.SchedulerFactory;

public final class ProductsMultiSelectPresenter_Factory<V extends ProductsMultiSelectMvpView>
    implements Factory<ProductsMultiSelectPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<SyncService> syncServiceProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  public ProductsMultiSelectPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SyncService> syncServiceProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
  }

  @Override
  public ProductsMultiSelectPresenter<V> get() {
    // newInstance alone leaves the four injected fields null. A caller that bypasses get() has to
    // set them before onViewInitialized or onButtonOkClick runs, since both methods use them.
    ProductsMultiSelectPresenter<V> instance =
        newInstance(compositeDisposableProvider.get());
    ProductsMultiSelectPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    ProductsMultiSelectPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    ProductsMultiSelectPresenter_MembersInjector.injectSyncService(instance, syncServiceProvider.get());
    ProductsMultiSelectPresenter_MembersInjector.injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    return instance;
  }

  public static <V extends ProductsMultiSelectMvpView> ProductsMultiSelectPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SyncService> syncServiceProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider) {
    return new ProductsMultiSelectPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, nomenclatureRepositoryProvider, syncServiceProvider, schedulerFactoryProvider);
  }

  public static <V extends ProductsMultiSelectMvpView> ProductsMultiSelectPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new ProductsMultiSelectPresenter<V>(compositeDisposable);
  }
}
