/*
 * Sets the two field dependencies of OrderScreenPresenter, ordersService and receiptRepository,
 * which its constructor does not take. injectMembers pulls one value from each provider and
 * assigns it, and the static helpers let OrderScreenPresenter_Factory assign values it already
 * holds.
 */
package ru.evvitra.pos.ui.orders;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.service.orders.OrdersService;

public final class OrderScreenPresenter_MembersInjector<V extends OrderScreenMvpView> implements MembersInjector<OrderScreenPresenter<V>> {
  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  public OrderScreenPresenter_MembersInjector(Provider<OrdersService> ordersServiceProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    this.ordersServiceProvider = ordersServiceProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
  }

  public static <V extends OrderScreenMvpView> MembersInjector<OrderScreenPresenter<V>> create(
      Provider<OrdersService> ordersServiceProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    return new OrderScreenPresenter_MembersInjector<V>(ordersServiceProvider, receiptRepositoryProvider);
  }

  @Override
  public void injectMembers(OrderScreenPresenter<V> instance) {
    // Both fields are filled on every call, so calling it again replaces them with new values from
    // the providers.
    injectOrdersService(instance, ordersServiceProvider.get());
    injectReceiptRepository(instance, receiptRepositoryProvider.get());
  }

  public static <V extends OrderScreenMvpView> void injectOrdersService(
      OrderScreenPresenter<V> instance, OrdersService ordersService) {
    instance.ordersService = ordersService;
  }

  public static <V extends OrderScreenMvpView> void injectReceiptRepository(
      OrderScreenPresenter<V> instance, ReceiptRepository receiptRepository) {
    instance.receiptRepository = receiptRepository;
  }
}
