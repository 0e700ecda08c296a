/*
 * Sets the four @Inject fields of OrderPayContainerPresenter from Dagger providers. injectMembers
 * pulls a value from each provider and assigns it through the static inject methods, which the
 * presenter factory also calls directly after constructing an instance. The fields are
 * package-private, which is what lets these static methods in the same package assign them.
 */
package ru.evvitra.pos.ui.orders.pay.container;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.orders.OrdersService;

/**
 * Generic over V only to match the presenter's type; V plays no part in the injection itself.
 */
public final class OrderPayContainerPresenter_MembersInjector<V extends OrderPayContainerMvpView> implements MembersInjector<OrderPayContainerPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Context> contextProvider;

  public OrderPayContainerPresenter_MembersInjector(
      Provider<KassaService> kassaServiceProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Context> contextProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.ordersServiceProvider = ordersServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.contextProvider = contextProvider;
  }

  public static <V extends OrderPayContainerMvpView> MembersInjector<OrderPayContainerPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Context> contextProvider) {
    return new OrderPayContainerPresenter_MembersInjector<V>(kassaServiceProvider, ordersServiceProvider, preferencesHelperProvider, contextProvider);
  }

  /**
   * Each call asks every provider again; whether the values are new objects or shared ones depends
   * on the bindings behind them.
   */
  @Override
  public void injectMembers(OrderPayContainerPresenter<V> instance) {
    injectKassaService(instance, kassaServiceProvider.get());
    injectOrdersService(instance, ordersServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * A plain field write with no null check; a null provided value is stored as is.
   */
  public static <V extends OrderPayContainerMvpView> void injectKassaService(OrderPayContainerPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends OrderPayContainerMvpView> void injectOrdersService(OrderPayContainerPresenter<V> instance, OrdersService ordersService) {
    instance.ordersService = ordersService;
  }

  public static <V extends OrderPayContainerMvpView> void injectPreferencesHelper(OrderPayContainerPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends OrderPayContainerMvpView> void injectContext(OrderPayContainerPresenter<V> instance, Context context) {
    instance.context = context;
  }
}
