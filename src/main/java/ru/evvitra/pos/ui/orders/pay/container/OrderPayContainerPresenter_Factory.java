/*
 * Builds OrderPayContainerPresenter instances for Dagger. get() first calls the constructor with a
 * CompositeDisposable, then sets the four field-injected dependencies through the presenter's
 * members injector, so each presenter comes out fully wired. newInstance only runs the constructor
 * and leaves those fields unset.
 */
package ru.evvitra.pos.ui.orders.pay.container;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.orders.OrdersService;

/**
 * Holds one provider per dependency; nothing is resolved until get() is called.
 */
public final class OrderPayContainerPresenter_Factory<V extends OrderPayContainerMvpView> implements Factory<OrderPayContainerPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Context> contextProvider;

  public OrderPayContainerPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Context> contextProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.ordersServiceProvider = ordersServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderPayContainerPresenter<V> get() {
    // The CompositeDisposable is the only dependency passed through the constructor; the rest are
    // @Inject fields.
    OrderPayContainerPresenter<V> instance = new OrderPayContainerPresenter<V>(compositeDisposableProvider.get());
    // Fields are set in the presenter's declaration order: kassaService, ordersService,
    // preferencesHelper, context. Each provider is asked again on every get().
    OrderPayContainerPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    OrderPayContainerPresenter_MembersInjector.injectOrdersService(instance, ordersServiceProvider.get());
    OrderPayContainerPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    OrderPayContainerPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Same as the constructor with these providers; the caller fixes the type parameter V.
   */
  public static <V extends OrderPayContainerMvpView> OrderPayContainerPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Context> contextProvider) {
    return new OrderPayContainerPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, ordersServiceProvider, preferencesHelperProvider, contextProvider);
  }

  /**
   * Skips field injection, so the caller must set kassaService, ordersService, preferencesHelper
   * and context, for example through the members injector, before use.
   */
  public static <V extends OrderPayContainerMvpView> OrderPayContainerPresenter<V> newInstance(CompositeDisposable compositeDisposable) {
    return new OrderPayContainerPresenter<V>(compositeDisposable);
  }
}
