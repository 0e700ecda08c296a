/*
 * Assigns the presenter's two field dependencies, the orders service and the receipt repository,
 * from providers. The static inject methods write the package-private fields directly, and the
 * presenter factory also calls them right after construction. injectMembers resolves both
 * providers on each call.
 */
package ru.evvitra.pos.ui.orders.board;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.service.orders.OrdersService;

public final class OrderBoardPresenter_MembersInjector<V extends OrderBoardMvpView> implements MembersInjector<OrderBoardPresenter<V>> {
  /**
   * Stored unresolved; get() runs only inside injectMembers.
   */
  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  public OrderBoardPresenter_MembersInjector(Provider<OrdersService> ordersServiceProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    this.ordersServiceProvider = ordersServiceProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
  }

  public static <V extends OrderBoardMvpView> MembersInjector<OrderBoardPresenter<V>> create(
      Provider<OrdersService> ordersServiceProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    return new OrderBoardPresenter_MembersInjector<V>(ordersServiceProvider, receiptRepositoryProvider);
  }

  @Override
  public void injectMembers(OrderBoardPresenter<V> instance) {
    injectOrdersService(instance, ordersServiceProvider.get());
    injectReceiptRepository(instance, receiptRepositoryProvider.get());
  }

  public static <V extends OrderBoardMvpView> void injectOrdersService(
      OrderBoardPresenter<V> instance, OrdersService ordersService) {
    instance.ordersService = ordersService;
  }

  public static <V extends OrderBoardMvpView> void injectReceiptRepository(
      OrderBoardPresenter<V> instance, ReceiptRepository receiptRepository) {
    instance.receiptRepository = receiptRepository;
  }
}
