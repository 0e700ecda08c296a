/*
 * Builds a new presenter on each get(). Constructor arguments come from three providers, and the
 * orders service and receipt repository fields are assigned afterwards through the members
 * injector. Because those two fields are set only after construction, the presenter's constructor
 * cannot use them. create wraps the five providers, and newInstance calls the constructor alone,
 * without field injection.
 */
package ru.evvitra.pos.ui.orders.board;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.orders.OrdersService;

public final class OrderBoardPresenter_Factory<V extends OrderBoardMvpView> implements Factory<OrderBoardPresenter<V>> {
  /**
   * Providers are stored and only queried inside get(), once per built instance.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  public OrderBoardPresenter_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.ordersServiceProvider = ordersServiceProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
  }

  @Override
  public OrderBoardPresenter<V> get() {
    // Each call asks every provider anew, so the presenter receives whatever each provider returns
    // at that moment.
    OrderBoardPresenter<V> instance = newInstance(contextProvider.get(), compositeDisposableProvider.get(), preferencesHelperProvider.get());
    OrderBoardPresenter_MembersInjector.injectOrdersService(instance, ordersServiceProvider.get());
    OrderBoardPresenter_MembersInjector.injectReceiptRepository(instance, receiptRepositoryProvider.get());
    return instance;
  }

  public static <V extends OrderBoardMvpView> OrderBoardPresenter_Factory<V> create(
      Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    return new OrderBoardPresenter_Factory<V>(contextProvider, compositeDisposableProvider, preferencesHelperProvider, ordersServiceProvider, receiptRepositoryProvider);
  }

  /**
   * Returns a presenter whose ordersService and receiptRepository stay null until they are
   * injected.
   */
  public static <V extends OrderBoardMvpView> OrderBoardPresenter<V> newInstance(Context context,
      CompositeDisposable compositeDisposable, PreferencesHelper preferencesHelper) {
    return new OrderBoardPresenter<V>(context, compositeDisposable, preferencesHelper);
  }
}
