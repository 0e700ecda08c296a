/*
 * Drives an orders screen: it reads orders from OrdersService, filters them for the device's
 * orders mode and settings, pushes them to the view, and turns taps and long presses into position
 * or order status changes or navigation. The screen is refreshed once when the view is initialized
 * and again on each emission of the service's update subject, while a main-thread Handler ticks
 * the view's elapsed-time display every second. onViewInitialized starts the timeout, ticker and
 * subscription, and onDetach undoes them. The orders mode is read once in the constructor, so the
 * same instance keeps that mode for its whole life.
 */
package ru.evvitra.pos.ui.orders;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.enums.OrdersSystemType;
import ru.evvitra.core.data.bo.orders.Order;
import ru.evvitra.core.data.bo.orders.OrderPosition;
import ru.evvitra.core.data.bo.orders.OrderPositionStatus;
import ru.evvitra.core.data.bo.orders.OrderStatus;
import ru.evvitra.core.data.bo.orders.OrdersSettings;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.orders.OrdersService;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class OrderScreenPresenter<V extends OrderScreenMvpView> extends BasePresenter<V> implements OrderScreenMvpPresenter<V> {
    public final static int UPDATE_ORDERS_DELAY_MILLIS = 60000;
    public final static int UPDATE_SECONDS_DELAY_MILLIS = 1000;
    private final OrdersSystemType ordersSystemType;
    private final Handler handler = new Handler(Looper.getMainLooper());


    @Inject
    OrdersService ordersService;

    /**
     * Reschedules itself after each tick, so the view's elapsed time updates about once per
     * second; once the view is detached it stops by not posting again.
     */
    private final Runnable everySecondTask = () -> {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().updateTimeAfterStart();
        restartEverySecondTask();
    };

    private final Context context;

    PreferencesHelper preferencesHelper;

    @Inject
    ReceiptRepository receiptRepository;

    /**
     * ordersService and receiptRepository are field-injected only after this constructor returns,
     * so the constructor must not touch them.
     */
    @Inject
    public OrderScreenPresenter(@ApplicationContext Context context,
                                CompositeDisposable compositeDisposable,
                                PreferencesHelper preferencesHelper) {
        super(compositeDisposable);
        this.context = context;

        this.preferencesHelper = preferencesHelper;
        this.ordersSystemType = this.preferencesHelper.getCurrentDeviceContext().getOrdersSystemType();
    }

    @Override
    public void onDetach() {
        // Undoes the timeout and ticker set up in onViewInitialized before notifying the service
        // and detaching; without removeCallbacks a pending tick would still run later, though it
        // exits on the detached check.
        ordersService.resetOrdersRequestTimeout();
        handler.removeCallbacks(everySecondTask);
        ordersService.onOrdersScreenClose();
        super.onDetach();
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    private void restartEverySecondTask() {
        // Removing first keeps at most one pending tick, so repeated calls do not stack several
        // per-second updates.
        handler.removeCallbacks(everySecondTask);
        handler.postDelayed(everySecondTask, UPDATE_SECONDS_DELAY_MILLIS);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        // The request timeout is set and the ticker started before the first render, and the
        // screen shows the service's current orders right away rather than waiting for the server.
        ordersService.setOrdersRequestTimeout(UPDATE_ORDERS_DELAY_MILLIS);
        restartEverySecondTask();

        showOrders(true);
        // Emissions are observed on the main thread because showOrders updates the view; the
        // subscription is made before loadOrdersFromServer, so any update that load emits
        // afterwards is delivered here.
        getCompositeDisposable().add(ordersService.getOrdersUpdateSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> showOrders(false), Timber::e)
        );

        ordersService.loadOrdersFromServer();
    }

    public void showOrders(boolean isInit) {
        if (!isViewAttached()) {
            return;
        }

        OrdersSettings orderSettings = preferencesHelper.getOrderSettings();
        List<Order> orders = ordersService.getOrders();

        // Filtering applies only to an assembler device in WITH_ASSEMBLY mode; every other mode
        // sees all orders from the service.
        if (ordersSystemType == OrdersSystemType.WITH_ASSEMBLY && !orderSettings.isAssembly) {
            // сборщик не должен видеть чужие(не его категорий) позиции и заказы
            removeFilteredPositionsAndEmptyOrders(orderSettings.categoriesIds, orders);

            // сборщик не видит полностью собранные заказы
            removeDoneOrders(orders);
        }

        // сборщик не может закрыть заказ
        getMvpView().showOrders(orders, isMayDoneOrder());
    }

    /**
     * Removes orders whose positions are all COMPLETED. An order with no positions also has remove
     * left true and is dropped.
     */
    private void removeDoneOrders(List<Order> orders) {
        for (Iterator<Order> iter = orders.iterator(); iter.hasNext(); ) {
            Order order = iter.next();

            boolean remove = true;
            for (OrderPosition position : order.positions) {
                if (position.status != OrderPositionStatus.COMPLETED) {
                    // в заказе есть несобранная позиция
                    remove = false;
                    break;
                }
            }

            if (remove) {
                iter.remove();
            }
        }
    }

    /**
     * A null or empty category set means no filtering at all. Otherwise each order keeps only
     * positions in the given categories, and orders left with zero positions are removed; for
     * example an order with positions in categories A and B, filtered by {A}, keeps one position,
     * while an order only in B disappears.
     */
    private void removeFilteredPositionsAndEmptyOrders(Set<String> categoriesIds, List<Order> orders) {
        if (categoriesIds == null || categoriesIds.isEmpty()) {
            return;
        }

        for (Iterator<Order> iter = orders.iterator(); iter.hasNext(); ) {
            Order order = iter.next();
            removeFilteredPositionsAndEmptyOrders(categoriesIds, order);

            if (order.positions.size() == 0) {
                iter.remove();
            }
        }
    }

    private void removeFilteredPositionsAndEmptyOrders(Set<String> categoriesIds, Order order) {
        if (categoriesIds == null || categoriesIds.isEmpty()) {
            return;
        }

        for (Iterator<OrderPosition> iter2 = order.positions.iterator(); iter2.hasNext(); ) {
            OrderPosition position = iter2.next();

            // A position is kept only when its receipt position's product category uuid is in the
            // set.
            if (!categoriesIds.contains(position.getReceiptPosition().getProductCategoryUuid())) {
                // Удаляем чужие позиции
                iter2.remove();
            }
        }
    }

    /**
     * True for NONE, SIMPLE, SIMPLE_AUTO, and for WITH_ASSEMBLY when this device is not an
     * assembler; an assembler in WITH_ASSEMBLY mode gets false, and so does any other mode value.
     */
    private boolean isMayDoneOrder() {
        return ordersSystemType == OrdersSystemType.NONE || ordersSystemType == OrdersSystemType.SIMPLE ||
                ordersSystemType == OrdersSystemType.SIMPLE_AUTO ||
                (ordersSystemType == OrdersSystemType.WITH_ASSEMBLY && preferencesHelper.getOrderSettings().isAssembly);
    }

    @Override
    public void onOrderOkButtonClick(Order item) {
        // A short tap only prompts the user to press and hold; the real action is in
        // onButtonOkLongClick.
        getMvpView().showMessage("Нажмите и удерживайте");
    }

    @Override
    public void onOrderPositionClick(Order item, OrderPosition orderPosition) {
        // Already completed positions ignore taps, which also guarantees that the position passed
        // to tryToClosePosition is not yet completed.
        if (orderPosition.status == OrderPositionStatus.COMPLETED) {
            return;
        }

        if (isMayDoneOrder()) {
            ordersService.changeOrderPositionsStatus(item.uuid, Collections.singletonList(orderPosition.uuid), OrderPositionStatus.COMPLETED);
        } else {
            // The order is re-read from the service by uuid so the check uses its current
            // positions, not the copy held by the view.
            OrderScreenPresenter.this.tryToClosePosition(ordersService.getOrderByUuid(item.uuid), orderPosition.uuid);
        }
    }

    /**
     * Decides whether closing this position finishes the assembler's part of the order. A clone is
     * filtered to the assembler's categories and its completed positions are counted, plus one for
     * the position being closed; for example with three visible positions, two of them completed,
     * 2 + 1 = 3 equals the size and the done-order dialog opens, while with one completed 1 + 1 =
     * 2 differs and only this position is marked COMPLETED.
     */
    private void tryToClosePosition(Order data, String positionId) {
        if (data == null) {
            return;
        }

        Order order = (Order)data.clone();
        removeFilteredPositionsAndEmptyOrders(preferencesHelper.getOrderSettings().categoriesIds, order);

        int countPosition = 0;
        for (OrderPosition position : order.positions) {
            if (position.getStatus() == OrderPositionStatus.COMPLETED) {
                countPosition++;
            }
        }

        countPosition++; // +1 - закрываемая сейчас позиция

        if (countPosition == order.positions.size()) {
            getMvpView().showDoneOrderDialog(order);
        } else {
            ordersService.changeOrderPositionsStatus(order.uuid, Collections.singletonList(positionId), OrderPositionStatus.COMPLETED);
        }
    }

    @Override
    public void onMenuItemClick(int itemId) {
        if (itemId == R.id.close_all_orders) {
            ordersService.closeAllOrders();
        } else if (itemId == R.id.settings) {
            // Order settings exist only in WITH_ASSEMBLY mode; other modes get an explanatory
            // message instead.
            if (ordersSystemType != OrdersSystemType.WITH_ASSEMBLY) {
                getMvpView().showMessage(R.string.orders_settings_not_available_message);
                return;
            } else {
                getMvpView().navigateTo(Screen.ORDER_SETTINGS, false, null);
            }
        }
    }

    @Override
    public void onDoneOrderDialogOkClick(Order order) {
        // Marks every position of the given order as COMPLETED in one service call.
        List<String> list = new ArrayList<>();
        for (OrderPosition position : order.positions) {
            list.add(position.uuid);
        }
        ordersService.changeOrderPositionsStatus(order.uuid, list, OrderPositionStatus.COMPLETED);
    }

    @Override
    public void onOrderChangeStatusDialogOkClick(Order item, OrderStatus newStatus) {
        ordersService.changeOrderStatus(item, newStatus, "");
    }

    @Override
    public void onOrderClick(Order item) {
        // Orders without a raw receipt cannot be opened for editing, so the click is ignored.
        if (item == null || item.rawReceipt == null) {
            return;
        }

        Bundle bundle = new Bundle();
        // The edit and pay screens receive the order uuid under the key ORDER_ID.
        bundle.putString("ORDER_ID", item.getUuid());
        getMvpView().navigateTo(Screen.ORDER_EDIT, false, bundle);
    }

    @Override
    public void onOrderPayClick(Order item) {
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_ID", item.getUuid());
        getMvpView().navigateTo(Screen.ORDER_PAY, false, bundle);
    }

    @Override
    public void onButtonOkLongClick(Order item) {
        // Where orders may be closed, a long press advances the order one step, CREATED to
        // ASSEMBLED or ASSEMBLED to COMPLETED, and does nothing for other statuses; otherwise it
        // completes all positions of the order passed in.
        if (isMayDoneOrder()) {
            if (item.status == OrderStatus.CREATED) {
                ordersService.changeOrderStatus(item, OrderStatus.ASSEMBLED, "");
            } else if (item.status == OrderStatus.ASSEMBLED) {
                ordersService.changeOrderStatus(item, OrderStatus.COMPLETED, "");
            }
        } else {
            onDoneOrderDialogOkClick(item);

        }
    }
}
