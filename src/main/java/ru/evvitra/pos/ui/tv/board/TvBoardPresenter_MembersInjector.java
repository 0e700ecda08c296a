/*
 * Sets the five dependency fields of a TvBoardPresenter after it has been built, reading each
 * value from its Provider. injectMembers resolves every provider at injection time and hands the
 * value to a static setter, except the orders service, which is wrapped so it is resolved later.
 * The static setters write the presenter's fields directly, so they work on any instance
 * regardless of how it was built.
 */
package ru.evvitra.pos.ui.tv.board;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.orders.OrdersService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.service.system.SchedulerFactory;

public final class TvBoardPresenter_MembersInjector<V extends TvBoardMvpView> implements MembersInjector<TvBoardPresenter<V>> {
  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  /**
   * Not resolved during injection; injectMembers wraps it in a Lazy, and the presenter decides
   * when the orders service is actually created.
   */
  private final Provider<OrdersService> ordersServiceLazyProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<SyncService> syncServiceProvider;

  public TvBoardPresenter_MembersInjector(Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<OrdersService> ordersServiceLazyProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<KassaService> kassaServiceProvider, Provider<SyncService> syncServiceProvider) {
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.ordersServiceLazyProvider = ordersServiceLazyProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.syncServiceProvider = syncServiceProvider;
  }

  public static <V extends TvBoardMvpView> MembersInjector<TvBoardPresenter<V>> create(
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<OrdersService> ordersServiceLazyProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<KassaService> kassaServiceProvider, Provider<SyncService> syncServiceProvider) {
    return new TvBoardPresenter_MembersInjector<V>(receiptRepositoryProvider,
        ordersServiceLazyProvider,
        schedulerFactoryProvider,
        kassaServiceProvider,
        syncServiceProvider);
  }

  /**
   * Fields are filled in this order: receipt repository, orders service, scheduler factory, kassa
   * service, sync service. All but the orders service call get() here, so their providers must be
   * ready when injection runs.
   */
  @Override
  public void injectMembers(TvBoardPresenter<V> instance) {
    injectReceiptRepository(instance, receiptRepositoryProvider.get());
    // DoubleCheck.lazy calls the provider on the first Lazy.get() and caches that result, so later
    // get() calls on the same Lazy return the same OrdersService.
    injectOrdersServiceLazy(instance, DoubleCheck.lazy(ordersServiceLazyProvider));
    injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectSyncService(instance, syncServiceProvider.get());
  }

  /**
   * Each setter is a plain assignment with no null check, so passing null leaves that presenter
   * field null.
   */
  public static <V extends TvBoardMvpView> void injectReceiptRepository(
      TvBoardPresenter<V> instance, ReceiptRepository receiptRepository) {
    instance.receiptRepository = receiptRepository;
  }

  public static <V extends TvBoardMvpView> void injectOrdersServiceLazy(
      TvBoardPresenter<V> instance, Lazy<OrdersService> ordersServiceLazy) {
    instance.ordersServiceLazy = ordersServiceLazy;
  }

  public static <V extends TvBoardMvpView> void injectSchedulerFactory(
      TvBoardPresenter<V> instance, SchedulerFactory schedulerFactory) {
    instance.schedulerFactory = schedulerFactory;
  }

  public static <V extends TvBoardMvpView> void injectKassaService(TvBoardPresenter<V> instance,
      KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends TvBoardMvpView> void injectSyncService(TvBoardPresenter<V> instance,
      SyncService syncService) {
    instance.syncService = syncService;
  }
}
