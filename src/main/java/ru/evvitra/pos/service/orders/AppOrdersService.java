/*
 * Keeps a map of orders by uuid and merges into it orders from three sources: timed server loads,
 * single orders fetched for a push message, and local changes published as OrderEvent. Local
 * events go through an Rx chain that builds or takes an order, may auto-complete it, merges it
 * into the map, signals the update and sound subjects, then serializes it, debounces per order id
 * and inserts it into the event repository, after which OrdersEventsTask is told to send. A
 * two-thread scheduler runs that sender and the server reload. A throttled sound signal drives
 * onOrdersChange, which compares CREATED and ASSEMBLED uuid sets to broadcast a sound intent and
 * post a sticky OrdersChangeEvent.
 */
package ru.evvitra.pos.service.orders;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.evvitra.core.data.bo.DeliveryInfo;
import ru.evvitra.core.data.bo.DeviceContext;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.ReceiptState;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.NomenclativeType;
import ru.evvitra.core.data.bo.enums.OrdersSystemType;
import ru.evvitra.core.data.bo.orders.Order;
import ru.evvitra.core.data.bo.orders.OrderPosition;
import ru.evvitra.core.data.bo.orders.OrderPositionStatus;
import ru.evvitra.core.data.bo.orders.OrderStatus;
import ru.evvitra.pos.data.db.model.OrderEventModel;
import ru.evvitra.pos.data.db.repository.OrderEventRepository;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.OrdersRes;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.events.OrderEvent;
import ru.evvitra.pos.service.events.OrdersChangeEvent;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.push.BasePushMessage;
import ru.evvitra.pos.utils.TimeUtils;

import timber.log.Timber;

@Singleton
public class AppOrdersService implements OrdersService {

    private final Context context;
    private final ApiHelper apiHelper;
    /**
     * 5 minutes is 300000 ms; the poll task checks every 20 s whether this much time has passed
     * since the last load.
     */
    private static final long ORDERS_REQUEST_TIMEOUT_DEFAULT_MILLIS = TimeUnit.MINUTES.toMillis(5); //5 минут
    /**
     * Read by the scheduler thread on each poll tick, so a new value takes effect at the next
     * tick.
     */
    private long ordersRequestTimeout = ORDERS_REQUEST_TIMEOUT_DEFAULT_MILLIS;
    /**
     * Fed by onOrderEvent; the constructor subscribes the processing chain to it.
     */
    private final PublishSubject<OrderEvent> orderPublishSubject;
    /**
     * Emits true whenever stored orders may have changed; handed out by getOrdersUpdateSubject.
     */
    private final PublishSubject<Boolean> ordersUpdateSubject;
    /**
     * Emits true on every change; throttleFirst reduces it to at most one onOrdersChange call per
     * SOUND_THROTTLE_TIME_SEC.
     */
    private final PublishSubject<Boolean> ordersCheckSoundSubject;
    /**
     * Wrapped by Collections.synchronizedMap; iterating its values or key set is done inside
     * synchronized (orders) blocks, as onOrdersChange and onOrdersRes do.
     */
    private final Map<String, Order> orders;
    /**
     * Uuids of CREATED orders as of the last onOrdersChange, used to spot new and removed orders.
     */
    private Set<String> createdOrdersSet = new HashSet<>();
    private Set<String> assembledOrdersSet = new HashSet<>();
    private final ScheduledExecutorService executorService;
    private PreferencesHelper preferencesHelper;
    public static final int EVENT_DEBOUNCE_TIME_BY_ORDER_SEC = 1;
    public static final int SOUND_THROTTLE_TIME_SEC = 3;
    /**
     * Start time of the last timed load; 0 until the first tick, so the first tick always loads.
     */
    private long lastOrdersRequestTime;
    /**
     * Zero until onOrdersScreenClose runs.
     */
    private long lasCloseOrdersScreenTime;
    /**
     * Set only when onOrdersChange finds a new CREATED order; zero before that.
     */
    private long lastOrdersChangeTime;
    private Gson gson;
    /**
     * Kept as a field so each inserted event can call onNewEvent on it and prompt sending.
     */
    private final OrdersEventsTask ordersEventsTask;

    @Inject
    ShiftStorage shiftStorage;
    @Inject
    ReceiptRepository receiptRepository;
    @Inject
    PrintService printService;

    /**
     * True if delivery is on or the device context has any orders system type other than NONE; a
     * null context leaves the answer to the delivery flag alone.
     */
    public static boolean isNeedToStartService(PreferencesHelper preferencesHelper, DeviceContext currentDeviceContext) {
        if (preferencesHelper.hasDelivery() || (currentDeviceContext != null && currentDeviceContext.getOrdersSystemType() != OrdersSystemType.NONE))
            return true;
        return false;
    }

    @Override
    public void setOrdersRequestTimeout(long ordersRequestTimeout) {
        this.ordersRequestTimeout = ordersRequestTimeout;
    }

    @Override
    public void resetOrdersRequestTimeout() {
        this.ordersRequestTimeout = ORDERS_REQUEST_TIMEOUT_DEFAULT_MILLIS;
    }

    @Override
    public void closeAllOrders() {
        // After the server answers, a fresh load is started; errors are logged by doOnError and
        // then absorbed by the empty error consumer.
        apiHelper.closeAllOrders()
                .doOnNext(t -> this.loadOrdersFromServer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Timber::e)
                .subscribe(t -> {}, e -> {});
    }

    @Override
    public void onOrdersScreenClose() {
        // The close time lets onOrdersChange keep the indicator off until a CREATED order newer
        // than this close arrives.
        lasCloseOrdersScreenTime = System.currentTimeMillis();
        // Sticky, so subscribers that register later also see the indicator as off.
        EventBus.getDefault().postSticky(new OrdersChangeEvent(false));
    }

    private void onOrdersChange() {
        boolean removedOrdersExists;
        // Counted before the sets are rebuilt, to detect orders that left.
        int curOrdersCount = createdOrdersSet.size() + assembledOrdersSet.size();
        boolean newCreatedOrdersExists = false;
        boolean newAssembledOrdersExists = false;
        synchronized (orders) {
            for (Order o : orders.values()) {
                // An order counts as new when its uuid was not in the set for its status at the
                // last call, so a move from CREATED to ASSEMBLED counts as a new ASSEMBLED order.
                if (o.status == OrderStatus.CREATED && !createdOrdersSet.contains(o.getUuid())) {
                    newCreatedOrdersExists = true;
                } else if (o.status == OrderStatus.ASSEMBLED && !assembledOrdersSet.contains(o.getUuid())) {
                    newAssembledOrdersExists = true;
                }
            }

            // Rebuilt from scratch so orders that changed status or left the map drop out.
            createdOrdersSet.clear();
            assembledOrdersSet.clear();

            for (Order o : orders.values()) {
                if (o.status == OrderStatus.CREATED) {
                    createdOrdersSet.add(o.getUuid());
                } else if (o.status == OrderStatus.ASSEMBLED) {
                    assembledOrdersSet.add(o.getUuid());
                }
            }
        }

        // Example: before, 2 CREATED and 1 ASSEMBLED (3); after the reload only 2 remain, so 3 > 2
        // and removal is reported. One removed plus one added keeps the count but sets a new-order
        // flag instead.
        removedOrdersExists = curOrdersCount > (createdOrdersSet.size() + assembledOrdersSet.size());

        //играем звук когда появились новые заказы или число заказов уменьшилось
        if (newCreatedOrdersExists || newAssembledOrdersExists || removedOrdersExists) {
            Intent intentParty = new Intent("PLAY_ORDER_SOUND_ACTION");
            // Index 0 when a new CREATED order exists, otherwise 1, which covers new ASSEMBLED
            // orders or removals.
            intentParty.putExtra("SOUND_INDEX", newCreatedOrdersExists ? 0 : 1);
            context.sendBroadcast(intentParty);
        }

        if (newCreatedOrdersExists) {
            // Only new CREATED orders move this time, so assembled or removed orders do not
            // relight the indicator after the screen was closed.
            lastOrdersChangeTime = System.currentTimeMillis();
        }

        // Example: new CREATED order at 1000, screen closed at 900, so true; closed at 1200, so
        // false until another new CREATED order arrives.
        boolean newOrdersExistsAfterCloseScreen = lastOrdersChangeTime > 0 && //если не было изменений, не проверяем
                (lasCloseOrdersScreenTime == 0 || lasCloseOrdersScreenTime < lastOrdersChangeTime); //когда экран не был последний раз закрыт или он закрыт раньше чем изменились заказы

        // Indicator is on only if some CREATED or ASSEMBLED order remains and a change happened
        // after the last close.
        EventBus.getDefault().postSticky(new OrdersChangeEvent((createdOrdersSet.size() > 0 || assembledOrdersSet.size() > 0) && newOrdersExistsAfterCloseScreen));
    }

    /**
     * Non-SALE receipts never make an order; delivery SALE receipts always do. Otherwise NONE
     * gives false, SIMPLE and SIMPLE_AUTO need at least one product or combo position, and any
     * other system type gives true.
     */
    public static boolean needToCreateOrder(Receipt receipt, PreferencesHelper preferencesHelper) {
        if (receipt.getDocumentType() != DocType.SALE)
            return false;

        if (receipt.isDelivery()) {
            return true;
        } else {
            OrdersSystemType ordersSystemType = preferencesHelper.getCurrentDeviceContext().getOrdersSystemType();
            if (ordersSystemType == OrdersSystemType.NONE)
                return false;

            if (ordersSystemType == OrdersSystemType.SIMPLE || ordersSystemType == OrdersSystemType.SIMPLE_AUTO) {
                for (ReceiptPosition rp : receipt.getPositions()) {
                    if (rp.getProductType() == NomenclativeType.product || rp.getProductType() == NomenclativeType.combo)
                        return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Sets up the scheduler, the EventBus registration and two subscriptions. Each event is
     * processed in its own inner Observable ending in onErrorResumeNext, so an event that throws,
     * for example one with neither order nor receipt, is logged and dropped without ending the
     * outer stream. groupBy on order id with a 1 s debounce keeps only the last model per order
     * within that window, merge flattens the groups, and insert errors are completed so later
     * events still get stored.
     */
    @Inject
    public AppOrdersService(
            @ApplicationContext Context context,
            OrderEventRepository orderEventRepository,
            ApiHelper apiHelper,
            PreferencesHelper preferencesHelper,
            Gson gson) {
        this.context = context;
        this.apiHelper = apiHelper;
        this.preferencesHelper = preferencesHelper;
        this.gson = gson;

        orderPublishSubject = PublishSubject.create();
        ordersUpdateSubject = PublishSubject.create();
        ordersCheckSoundSubject = PublishSubject.create();
        // Shared by the caller threads, the io threads and the scheduler threads, hence the
        // synchronized wrapper.
        orders = Collections.synchronizedMap(new HashMap<>());

        // Two threads, one for each fixed-delay task below.
        executorService = Executors.newScheduledThreadPool(2);
        ordersEventsTask = new OrdersEventsTask(orderEventRepository, apiHelper);

        //отдельно создаю таск чтобы можно было форсировать отправку
        executorService.scheduleWithFixedDelay(ordersEventsTask, 3000, 20000, TimeUnit.MILLISECONDS);
        // Example with the 5 minute timeout: a load at tick T is followed by ticks at T+20 s and
        // so on; at T+300 s the difference is not greater than the timeout, so the next load is at
        // about T+320 s.
        executorService.scheduleWithFixedDelay(() -> {
            long now = System.currentTimeMillis();
            if (lastOrdersRequestTime == 0 || now - lastOrdersRequestTime > ordersRequestTimeout) {
                loadOrdersFromServer();
                // Stored after loadOrdersFromServer only subscribes, so the interval is measured
                // from when the request starts, not from its reply.
                lastOrdersRequestTime = now; //время начала запроса
            }
        }, 3000, 20000, TimeUnit.MILLISECONDS);

        // Needed for the @Subscribe method onOrderEvent to receive events posted through the
        // default EventBus.
        EventBus.getDefault().register(this);

        //разбираю очередь изменений
        Observable.merge(
                orderPublishSubject
                        .flatMap(event -> Observable.just(event)
                                .map(this::eventToOrder)
                                .map(this::checkToAutoCloseOrder)//для автоматических заказов помечаем заказ выполненным
                                .doOnNext(this::updateLocalOrdersStorage)
                                .doOnNext(o -> ordersCheckSoundSubject.onNext(true))
                                .doOnNext(t -> ordersUpdateSubject.onNext(true))
                                .map(this::orderToOrderEventModel)
                                .doOnError(Timber::e)
                                .onErrorResumeNext(Observable.empty()))
                        .groupBy(OrderEventModel::getOrderId)//группируем по заказу
                        .map(oe -> oe.debounce(EVENT_DEBOUNCE_TIME_BY_ORDER_SEC, TimeUnit.SECONDS)) //избавляюсь от повторяющихся событий в пределах указанного интервала
        )
                .subscribeOn(Schedulers.io())
                .flatMapCompletable((e) -> orderEventRepository.insert(e)
                        .doOnComplete(ordersEventsTask::onNewEvent)//каждый раз при вставке нового события посылаем таску сигнал на отправку
                        .doOnError(Timber::e)
                        .onErrorComplete()
                ).subscribe(() -> {}, Timber::e);

        // The first signal in each 3 s window runs onOrdersChange and the rest in that window are
        // dropped; signals at 0, 1, 2.5 and 3.2 s run it at 0 and 3.2 s.
        ordersCheckSoundSubject.throttleFirst(SOUND_THROTTLE_TIME_SEC, TimeUnit.SECONDS) //минимальный интервал проигрывания звука
                .doOnNext(onOrderChange -> onOrdersChange())
                .subscribe();
    }

    @Override
    public void loadOrdersFromServer() {
        Timber.d("loadOrdersFromServer");
        apiHelper.orders()
                .subscribeOn(Schedulers.io())
                .subscribe(this::onOrdersRes, Timber::e);
    }

    @Override
    public Order getOrderByUuid(String orderUuid) {
        Order order = orders.get(orderUuid);
        // Returns the result of clone() instead of the stored instance; null when the uuid is
        // unknown.
        if (order != null)
            order = (Order) order.clone();
        return order;
    }

    private void onOrdersRes(OrdersRes ordersRes) {

        // A missing list skips both merging and pruning, while an empty list removes every stored
        // order.
        if (ordersRes.items == null)
            return;

        Map<String, Order> newOrders = new HashMap<>();
        for (OrdersRes.Data i : ordersRes.items) {
            newOrders.put(i.order.getUuid(), i.order);
            // Each order is merged, so local values with newer timestamps than the server copy are
            // kept.
            updateLocalOrdersStorage(i.order);
        }

        //удаляем не пришедшие заказы из хранилища
        Set<String> sourceOrdersIds;
        synchronized (orders) {
            // Keys are copied under the lock so the removal loop does not walk a live view of the
            // map.
            sourceOrdersIds = new HashSet<>(orders.keySet());
        }
        for (String id : sourceOrdersIds) {
            if (!newOrders.containsKey(id))
                orders.remove(id);
        }

        //оповещаем подписчиков что данные изменились (см. updateLocalOrdersStorage)
        ordersCheckSoundSubject.onNext(true);
        // Sent after pruning so listeners see the removals too.
        ordersUpdateSubject.onNext(true);
    }

    @Override
    public PublishSubject<Boolean> getOrdersUpdateSubject() {
        return ordersUpdateSubject;
    }

    @Subscribe
    public void onOrderEvent(OrderEvent orderEvent) {
        // Only receipt-based events are filtered; events that carry an order pass. The change
        // methods call this directly, on their caller's thread.
        if (orderEvent.receipt != null && !needToCreateOrder(orderEvent.receipt, preferencesHelper))
            return;

        orderPublishSubject.onNext(orderEvent);
    }

    private void updateLocalOrdersStorage(Order order) {
        // Unknown orders are stored as the given instance. Known orders are merged in place:
        // positions only in the incoming order are not added and positions missing from it are
        // kept.
        Order existsOrder = orders.get(order.getUuid());
        if (existsOrder == null) {
            orders.put(order.getUuid(), order);
            return;
        }

        //если изменилось инфо о заказе целиком
        if (order.updatedAt.compareTo(existsOrder.updatedAt) > 0) {
            existsOrder.updatedAt = order.updatedAt;
            existsOrder.status = order.status;
            existsOrder.rawReceipt = order.rawReceipt;
        }

        //проверяем инфо позиций
        //но если время модификации позиции не менялось, то ничего не делаем

        Map<String, OrderPosition> targetPositionsMap = new HashMap<>();
        for (OrderPosition p : order.positions) {
            targetPositionsMap.put(p.uuid, p);
        }

        for (OrderPosition p : existsOrder.positions) {

            OrderPosition updPosition = targetPositionsMap.get(p.uuid);
            if (updPosition == null)
                continue;

            // Example: incoming position at 10:00, stored one without a time, now 10:05: the
            // stored one gets 10:04:59.999, so the incoming status is not taken. With both times
            // missing the incoming gets now, the stored now minus 1 ms, and the incoming status
            // wins.
            Date now = getNow();

            if (updPosition.updatedAt == null)
                updPosition.updatedAt = now;

            if (p.updatedAt == null)
                p.updatedAt = new Date(now.getTime()-1);

            if (updPosition.updatedAt.compareTo(p.updatedAt) > 0) {
                p.updatedAt = updPosition.updatedAt;
                p.status = updPosition.status;
            }
        }
    }

    /**
     * Newest createdAt first, COMPLETED and REJECTED left out, each entry the result of clone().
     */
    @Override
    public List<Order> getOrders() {

        //сортируем по дате создания по убыванию
        ArrayList<Order> ordersList = new ArrayList<>(orders.values());
        Collections.sort(ordersList, (o1, o2) -> o2.createdAt.compareTo(o1.createdAt));

        //игнорируем завершённые и отклонённые заказы
        List<Order> result = new ArrayList<>();
        for (Order o : ordersList) {
            if (o.status != OrderStatus.COMPLETED
                    && o.status != OrderStatus.REJECTED)
                result.add((Order) o.clone());
        }

        return result;
    }

    @Override
    public void changeOrderPositionsStatus(String orderId, List<String> positionsIds, OrderPositionStatus status) {

        // The stored order is changed in place, so the later event carries that same instance
        // through the chain.
        Order order = orders.get(orderId);
        if (order == null)
            return;

        Date now = getNow();
        boolean hasChanges = false;
        for (OrderPosition p : order.positions) {
            if (!positionsIds.contains(p.getUuid()))
                continue;

            // Positions already in the target status are skipped and do not bump any timestamp.
            if (p.status == status)
                continue;

            p.status = status;
            p.setUpdatedAt(now);
            // Bumping the order time makes later merges in updateLocalOrdersStorage treat this
            // copy as newer than older ones.
            order.setUpdatedAt(now);

            hasChanges = true;
        }

        // Nothing is published when no listed position changed.
        if (hasChanges)
            onOrderEvent(new OrderEvent(order));
    }

    @Override
    public void changeOrderStatus(Order data, OrderStatus status, String reason) {
        // Looked up by the given order's uuid; the passed object itself is not modified.
        Order order = orders.get(data.getUuid());

        if (order == null)
            return;

        // Same status means no event and no receipt action.
        if (order.status == status) {
            return;
        }
        order.status = status;
        order.rejectReason = reason;
        order.setUpdatedAt(getNow());
        onOrderEvent(new OrderEvent(order));

        // Runs after publishing; in SIMPLE_AUTO the chain also runs it from checkToAutoCloseOrder.
        if (status == OrderStatus.COMPLETED)
            checkReceiptDeliveryAction(order);
    }

    @Override
    public void changeOrderReceipt(String orderUuid, Receipt receipt) {
        Order order = orders.get(orderUuid);
        if (order == null)
            return;

        // Stores a receipt built through toBuilder() rather than the passed object.
        order.rawReceipt = receipt.toBuilder().build();
        order.setUpdatedAt(getNow());
        onOrderEvent(new OrderEvent(order));
    }

    @Override
    public void changeOrderDeliveryInfo(Order data, DeliveryInfo deliveryInfo) {
        if (data == null || deliveryInfo == null)
            return;

        Order order = orders.get(data.getUuid());

        // Ignored for unknown orders and for orders without a receipt.
        if (order == null || order.rawReceipt == null)
            return;

        order.rawReceipt.getAdditionalInfo().deliveryInfo = deliveryInfo;
        order.setUpdatedAt(getNow());
        onOrderEvent(new OrderEvent(order));
    }

    private void checkReceiptDeliveryAction(Order order) {
        // Only delivery receipts in PAYING are moved; once in PRINTING a second call does nothing.
        if (order.rawReceipt != null && order.rawReceipt.isDelivery() && order.rawReceipt.getState() == ReceiptState.PAYING) {
            //меняем статус на «Печать кассовых чеков», чтобы произошла печать кассовых чеков
            order.rawReceipt.setState(ReceiptState.PRINTING);
            // Stamps the current work shift number as a string before the receipt is stored.
            order.rawReceipt.setShiftNum("" + shiftStorage.getWorkShift());

            //чек в любом случае печатаем на кассе
            receiptRepository.insert(order.rawReceipt)
                    .subscribeOn(Schedulers.io())
                    .subscribe(printService::notifyQueue, e -> Timber.e(e));
        }
    }

    @Override
    public void processPush(BasePushMessage pushMessage) {
        // The push data is used as the order id to fetch.
        if (TextUtils.isEmpty(pushMessage.data))
            return;

        apiHelper.getOrder(pushMessage.data).subscribeOn(Schedulers.io())
                .subscribe(orderRes -> {
                    // Replies without an order are ignored and send no signals.
                    if (orderRes.order != null && orderRes.order.order != null) {
                        updateLocalOrdersStorage(orderRes.order.order);
                        ordersCheckSoundSubject.onNext(true);
                        ordersUpdateSubject.onNext(true);
                    }
                }, Timber::e);
    }

    private Date getNow() {
        // Every order and position time is taken from TimeUtils, so comparisons in
        // updateLocalOrdersStorage use one clock.
        return new Date(TimeUtils.getNowMillis());
    }

    /**
     * Создание заказа из РМК
     */
    private Order createOrder(Receipt receipt) {
        Date newDate = getNow();
        Order newOrder = new Order();
        // Fresh uuids for the order and each position, so the same receipt sent twice yields two
        // separate orders.
        newOrder.uuid = UUID.randomUUID().toString();
        newOrder.status = OrderStatus.CREATED;
        newOrder.receiptId = receipt.getId();
        newOrder.number = receipt.getOrderNum();
        newOrder.positions = new ArrayList<>();
        newOrder.createdAt = newDate;
        newOrder.updatedAt = newDate;

        for (ReceiptPosition rp : receipt.getPositions()) {
            OrderPosition op = new OrderPosition();
            op.uuid = UUID.randomUUID().toString();
            // Each position keeps a receipt position built through toBuilder().
            op.receiptPosition = rp.toBuilder().build();
            op.status = OrderPositionStatus.CREATED;
            op.updatedAt = newDate;
            newOrder.positions.add(op);
        }

        newOrder.rawReceipt = receipt.toBuilder().build();

        return newOrder;
    }

    private Order eventToOrder(OrderEvent orderEvent) {
        // An event with an order passes that same instance on; otherwise the receipt is required
        // to build a new one.
        if (orderEvent.order != null)
            return orderEvent.order;

        Order newOrder = createOrder(orderEvent.receipt);

        //чек заказа получает uuid заказа
        newOrder.rawReceipt.setOrderUuid(newOrder.getUuid());
        return newOrder;
    }

    private Order checkToAutoCloseOrder(Order order) {
        // In SIMPLE_AUTO every order with a receipt that reaches the chain, including ones
        // republished by the change methods, becomes COMPLETED; orders without a receipt pass
        // unchanged.
        if (order != null &&
                order.rawReceipt != null &&
                preferencesHelper.getCurrentDeviceContext().getOrdersSystemType() == OrdersSystemType.SIMPLE_AUTO) {
            order.setStatus(OrderStatus.COMPLETED);
            order.setUpdatedAt(getNow());

            // Lets delivery receipts in PAYING go to printing without a manual completion.
            checkReceiptDeliveryAction(order);
        }
        return order;
    }

    private OrderEventModel orderToOrderEventModel(Order order) {
        // A random id per model makes each event its own row; the order id is the key that groupBy
        // and debounce use.
        OrderEventModel orderEventModel = new OrderEventModel(UUID.randomUUID().toString());
        orderEventModel.setDate(TimeUtils.getNowMillis());
        orderEventModel.setOrderId(order.uuid);
        // The whole order is serialized to JSON as the event payload.
        orderEventModel.setRawData(gson.toJson(order));
        return orderEventModel;
    }
}
