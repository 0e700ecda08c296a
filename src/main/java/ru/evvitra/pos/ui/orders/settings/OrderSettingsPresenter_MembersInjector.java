/*
 * Sets the three field-injected dependencies of OrderSettingsPresenter: the nomenclature
 * repository, the orders service and the kassa service. Each injectMembers call takes one value
 * from each provider and writes them in that order. The static inject methods each perform a
 * single write, and the presenter factory also calls them after construction. The writes work
 * because the fields are package-private and this class is in the same package.
 */
package ru.evvitra.pos.ui.orders.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.orders.OrdersService;

public final class OrderSettingsPresenter_MembersInjector<V extends OrderSettingsMvpView> implements MembersInjector<OrderSettingsPresenter<V>> {
  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<KassaService> kassaServiceProvider;

  public OrderSettingsPresenter_MembersInjector(
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<OrdersService> ordersServiceProvider, Provider<KassaService> kassaServiceProvider) {
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.ordersServiceProvider = ordersServiceProvider;
    this.kassaServiceProvider = kassaServiceProvider;
  }

  /**
   * Wraps the three providers in a new injector; same result as calling the constructor.
   */
  public static <V extends OrderSettingsMvpView> MembersInjector<OrderSettingsPresenter<V>> create(
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<OrdersService> ordersServiceProvider, Provider<KassaService> kassaServiceProvider) {
    return new OrderSettingsPresenter_MembersInjector<V>(nomenclatureRepositoryProvider, ordersServiceProvider, kassaServiceProvider);
  }

  @Override
  public void injectMembers(OrderSettingsPresenter<V> instance) {
    // The repository is needed by onViewInitialized and the orders service when the result is
    // saved, so both must be set before the view starts using the presenter.
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectOrdersService(instance, ordersServiceProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
  }

  public static <V extends OrderSettingsMvpView> void injectNomenclatureRepository(
      OrderSettingsPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    // Direct write to the package-private field; no null check.
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static <V extends OrderSettingsMvpView> void injectOrdersService(
      OrderSettingsPresenter<V> instance, OrdersService ordersService) {
    instance.ordersService = ordersService;
  }

  public static <V extends OrderSettingsMvpView> void injectKassaService(
      OrderSettingsPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }
}
