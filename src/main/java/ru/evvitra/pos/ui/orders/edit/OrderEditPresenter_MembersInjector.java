/*
 * Fills the four service fields of an existing OrderEditPresenter from providers, resolving each
 * one at the moment injectMembers runs. The static inject methods assign the fields directly,
 * which needs those fields to be visible within this package. OrderEditPresenter_Factory calls the
 * same methods after it constructs a presenter, so both paths set the fields the same way. The
 * CompositeDisposable is not handled here because it is passed through the constructor.
 */
package ru.evvitra.pos.ui.orders.edit;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.orders.OrdersService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderEditPresenter_MembersInjector<V extends OrderEditMvpView> implements MembersInjector<OrderEditPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Context> contextProvider;

  public OrderEditPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Context> contextProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.ordersServiceProvider = ordersServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.contextProvider = contextProvider;
  }

  // Only stores the providers; nothing is resolved until injectMembers runs.
  public static <V extends OrderEditMvpView> MembersInjector<OrderEditPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider, Provider<OrdersService> ordersServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Context> contextProvider) {
    return new OrderEditPresenter_MembersInjector<V>(kassaServiceProvider, ordersServiceProvider, preferencesHelperProvider, contextProvider);
  }

  // Sets the fields in a fixed order: kassa, orders, preferences, then context. A provider that
  // throws leaves the later fields unset.
  @Override
  public void injectMembers(OrderEditPresenter<V> instance) {
    injectKassaService(instance, kassaServiceProvider.get());
    injectOrdersService(instance, ordersServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectContext(instance, contextProvider.get());
  }

  // Plain assignment with no null check, so a null argument is stored as is and overwrites any
  // earlier value.
  public static <V extends OrderEditMvpView> void injectKassaService(OrderEditPresenter<V> instance,
      KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends OrderEditMvpView> void injectOrdersService(OrderEditPresenter<V> instance,
      OrdersService ordersService) {
    instance.ordersService = ordersService;
  }

  public static <V extends OrderEditMvpView> void injectPreferencesHelper(
      OrderEditPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends OrderEditMvpView> void injectContext(OrderEditPresenter<V> instance,
      Context context) {
    instance.context = context;
  }
}
