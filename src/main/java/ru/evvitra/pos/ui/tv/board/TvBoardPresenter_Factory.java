/*
 * Creates TvBoardPresenter instances for dependency injection. get() calls the three-argument
 * constructor first, then sets the remaining fields through TvBoardPresenter_MembersInjector.
 * OrdersService is wrapped in DoubleCheck.lazy, so each presenter resolves it on first use and
 * reuses it. The other services are taken from their providers on every get() call.
 */
package ru.evvitra.pos.ui.tv.board;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.orders.OrdersService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.service.system.SchedulerFactory;

public final class TvBoardPresenter_Factory<V extends TvBoardMvpView> implements Factory<TvBoardPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  /**
   * A plain Provider even though the presenter field is a Lazy; get() wraps it per instance.
   */
  private final Provider<OrdersService> ordersServiceLazyProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<SyncService> syncServiceProvider;

  public TvBoardPresenter_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<OrdersService> ordersServiceLazyProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<SyncService> syncServiceProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.ordersServiceLazyProvider = ordersServiceLazyProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.syncServiceProvider = syncServiceProvider;
  }

  /**
   * Each call builds a new presenter. Because member injection follows construction, the
   * constructor cannot use the injected services.
   */
  @Override
  public TvBoardPresenter<V> get() {
    TvBoardPresenter<V> instance = newInstance(contextProvider.get(), compositeDisposableProvider.get(), preferencesHelperProvider.get());
    TvBoardPresenter_MembersInjector.injectReceiptRepository(instance, receiptRepositoryProvider.get());
    TvBoardPresenter_MembersInjector.injectOrdersServiceLazy(instance, DoubleCheck.lazy(ordersServiceLazyProvider));
    TvBoardPresenter_MembersInjector.injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    TvBoardPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    TvBoardPresenter_MembersInjector.injectSyncService(instance, syncServiceProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static <V extends TvBoardMvpView> TvBoardPresenter_Factory<V> create(
      Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<OrdersService> ordersServiceLazyProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<SyncService> syncServiceProvider) {
    return new TvBoardPresenter_Factory<V>(contextProvider, compositeDisposableProvider, preferencesHelperProvider, receiptRepositoryProvider, ordersServiceLazyProvider, schedulerFactoryProvider, kassaServiceProvider, syncServiceProvider);
  }

  /**
   * Runs only the constructor; the injected fields stay unset until the members injector fills
   * them, as get() does.
   */
  public static <V extends TvBoardMvpView> TvBoardPresenter<V> newInstance(Context context,
      CompositeDisposable compositeDisposable, PreferencesHelper preferencesHelper) {
    return new TvBoardPresenter<V>(context, compositeDisposable, preferencesHelper);
  }
}
