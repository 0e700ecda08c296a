/*
 * Builds OrderScreenPresenter instances from Provider objects. get() calls the constructor with
 * the context, disposable and preferences values, then sets the two field dependencies through
 * OrderScreenPresenter_MembersInjector, so the presenter is ready before it is returned. Each
 * get() call creates a new presenter and pulls new values from every provider.
 */
package ru.evvitra.pos.ui.orders;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.orders.OrdersService;

public final class OrderScreenPresenter_Factory<V extends OrderScreenMvpView> implements Factory<OrderScreenPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  public OrderScreenPresenter_Factory(Provider<Context> contextProvider,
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

  /**
   * Field injection must follow construction because ordersService and receiptRepository are not
   * constructor parameters.
   */
  @Override
  public OrderScreenPresenter<V> get() {
    OrderScreenPresenter<V> instance = new OrderScreenPresenter<V>(
        contextProvider.get(), compositeDisposableProvider.get(), preferencesHelperProvider.get());
    OrderScreenPresenter_MembersInjector.injectOrdersService(instance, ordersServiceProvider.get());
    OrderScreenPresenter_MembersInjector.injectReceiptRepository(instance, receiptRepositoryProvider.get());
    return instance;
  }

  public static <V extends OrderScreenMvpView> OrderScreenPresenter_Factory<V> create(
      Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    return new OrderScreenPresenter_Factory<V>(contextProvider, compositeDisposableProvider, preferencesHelperProvider, ordersServiceProvider, receiptRepositoryProvider);
  }

  /**
   * Only runs the constructor; the caller must inject ordersService and receiptRepository before
   * the presenter is used.
   */
  public static <V extends OrderScreenMvpView> OrderScreenPresenter<V> newInstance(Context context,
      CompositeDisposable compositeDisposable, PreferencesHelper preferencesHelper) {
    return new OrderScreenPresenter<V>(context, compositeDisposable, preferencesHelper);
  }
}
