/*
 * Builds a new OrderEditPresenter on each get() call. The CompositeDisposable goes through the
 * constructor, then the kassa, orders, preferences and context services are written into its
 * fields through the static setters of OrderEditPresenter_MembersInjector. The create method only
 * wraps the five providers, and nothing is resolved until get() runs.
 */
package ru.evvitra.pos.ui.orders.edit;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.orders.OrdersService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderEditPresenter_Factory<V extends OrderEditMvpView> implements Factory<OrderEditPresenter<V>> {
  // Only this provider feeds the constructor; the other four feed field injection after
  // construction.
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Context> contextProvider;

  public OrderEditPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<OrdersService> ordersServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Context> contextProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.ordersServiceProvider = ordersServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderEditPresenter<V> get() {
    // Construction comes first, so the four injected fields are still unset while the presenter's
    // constructor runs.
    OrderEditPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    // Each provider is asked once per get(); whether repeated calls share an object depends on how
    // that provider is scoped.
    OrderEditPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    OrderEditPresenter_MembersInjector.injectOrdersService(instance, ordersServiceProvider.get());
    OrderEditPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    OrderEditPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static <V extends OrderEditMvpView> OrderEditPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<OrdersService> ordersServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Context> contextProvider) {
    return new OrderEditPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, ordersServiceProvider, preferencesHelperProvider, contextProvider);
  }

  // Returns a presenter whose four service fields are still unset; get() is the path that fills
  // them.
  public static <V extends OrderEditMvpView> OrderEditPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new OrderEditPresenter<V>(compositeDisposable);
  }
}
