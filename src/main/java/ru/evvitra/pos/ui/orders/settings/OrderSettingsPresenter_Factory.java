/*
 * Builds OrderSettingsPresenter instances from five providers. get passes the disposable container
 * and the preferences helper to the constructor. It then sets the repository, orders service and
 * kassa service fields through OrderSettingsPresenter_MembersInjector, so a presenter returned by
 * get has every injected field set. Each get call asks every provider once and returns a new
 * presenter; whether the dependencies are shared is up to the providers.
 */
package ru.evvitra.pos.ui.orders.settings;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.orders.OrdersService;

public final class OrderSettingsPresenter_Factory<V extends OrderSettingsMvpView> implements Factory<OrderSettingsPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<KassaService> kassaServiceProvider;

  public OrderSettingsPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<OrdersService> ordersServiceProvider, Provider<KassaService> kassaServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.ordersServiceProvider = ordersServiceProvider;
    this.kassaServiceProvider = kassaServiceProvider;
  }

  @Override
  public OrderSettingsPresenter<V> get() {
    // Constructor arguments come first; the constructor reads the order settings from the
    // preferences helper, so that provider's value must be usable here.
    OrderSettingsPresenter<V> instance = newInstance(compositeDisposableProvider.get(), preferencesHelperProvider.get());
    // Fields are set only after construction. They are still null while the constructor runs, and
    // the constructor does not use them.
    OrderSettingsPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    OrderSettingsPresenter_MembersInjector.injectOrdersService(instance, ordersServiceProvider.get());
    OrderSettingsPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    return instance;
  }

  /**
   * Wraps the five providers in a new factory; same result as calling the constructor.
   */
  public static <V extends OrderSettingsMvpView> OrderSettingsPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<OrdersService> ordersServiceProvider, Provider<KassaService> kassaServiceProvider) {
    return new OrderSettingsPresenter_Factory<>(compositeDisposableProvider, preferencesHelperProvider, nomenclatureRepositoryProvider, ordersServiceProvider, kassaServiceProvider);
  }

  /**
   * Builds a presenter without field injection. The caller must set the three fields before the
   * view is initialized or a button is pressed, because onViewInitialized uses the repository and
   * saving uses the orders service.
   */
  public static <V extends OrderSettingsMvpView> OrderSettingsPresenter<V> newInstance(
      CompositeDisposable compositeDisposable, PreferencesHelper preferencesHelper) {
    return new OrderSettingsPresenter<>(compositeDisposable, preferencesHelper);
  }
}
