/*
 * Contract for order handling: listing and looking up orders, changing order and position
 * statuses, delivery info and receipts, loading orders from the server, handling push messages,
 * and setting or resetting the orders request timeout.
 */
package ru.evvitra.pos.service.orders;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import ru.evvitra.core.data.bo.DeliveryInfo;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.orders.Order;
import ru.evvitra.core.data.bo.orders.OrderPositionStatus;
import ru.evvitra.core.data.bo.orders.OrderStatus;
import ru.evvitra.pos.service.push.BasePushMessage;

public interface OrdersService {

    List<Order> getOrders();

    Order getOrderByUuid(String orderUuid);

    void changeOrderStatus(Order order, OrderStatus orderStatus, String changeStatusComment);

    void closeAllOrders();

    void loadOrdersFromServer();

    void changeOrderPositionsStatus(String orderUuid, List<String> orderPositionUuids, OrderPositionStatus orderPositionStatus);

    void processPush(BasePushMessage basePushMessage);

    void onOrdersScreenClose();

    void setOrdersRequestTimeout(long timeout);

    void resetOrdersRequestTimeout();

    /**
     * A PublishSubject replays nothing, so a subscriber sees only updates emitted after it
     * subscribes.
     */
    PublishSubject<Boolean> getOrdersUpdateSubject();

    /**
     * Изменяет служебную информацию для заказа о доставке.
     * @param order Заказ
     * @param deliveryInfo Сервисная информация
     */
    void changeOrderDeliveryInfo(Order order, DeliveryInfo deliveryInfo);

    void changeOrderReceipt(String orderUuid, Receipt newReceipt);
}
