/*
 * Feeds the order board by splitting the orders service's current orders into in-progress and
 * ready lists and telling the view whether to show the menu board. onViewInitialized applies
 * settings, sets a 60-second orders request timeout, renders cached orders, subscribes to order
 * updates and then asks for a server load. Every update and every nomenclature event re-renders
 * the board. Event-bus registration follows onStart and onStop, and onDetach resets the request
 * timeout.
 */
package ru.evvitra.pos.ui.orders.board;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.core.data.bo.DeviceContext;
import ru.evvitra.core.data.bo.enums.OrdersSystemType;
import ru.evvitra.core.data.bo.orders.Order;
import ru.evvitra.core.data.bo.orders.OrderStatus;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.model.MediaListRes;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.events.NomenclatureUpdatedEvent;
import ru.evvitra.pos.service.orders.OrdersService;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class OrderBoardPresenter<V extends OrderBoardMvpView>  extends BasePresenter<V> implements OrderBoardMvpPresenter<V> {

    public static final int UPDATE_ORDERS_DELAY_MILLIS = 60000;
    @Inject
    OrdersService ordersService;

    @Inject
    ReceiptRepository receiptRepository;

    PreferencesHelper preferencesHelper;

    private final Context context;

    private final OrdersSystemType ordersSystemType;

    public static final int MENU_BOARD_DELAY_MILLIS = 10_000;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Inject
    public OrderBoardPresenter(@ApplicationContext Context context,
                               CompositeDisposable compositeDisposable,
                               PreferencesHelper preferencesHelper) {
        super(compositeDisposable);
        this.context = context;
        this.preferencesHelper = preferencesHelper;
        // The device context is read at construction, so one must already be stored when the
        // presenter is built.
        DeviceContext deviceContext = this.preferencesHelper.getCurrentDeviceContext();
        this.ordersSystemType = deviceContext.getOrdersSystemType();
    }

    @Override
    public void onDetach() {
        ordersService.resetOrdersRequestTimeout();
        super.onDetach();
    }

    /**
     * Delivered on the main thread while registered. Colours are refreshed before redrawing so new
     * body colours reach the tiles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNomenclatureUpdatedEvent(NomenclatureUpdatedEvent nomenclatureUpdatedEvent) {
        getMvpView().updateSettings();
        showOrders();
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        getMvpView().updateSettings();
        ordersService.setOrdersRequestTimeout(UPDATE_ORDERS_DELAY_MILLIS);
        showOrders();

        // Subscribed before the server load is requested, so an update published after that
        // request reaches showOrders. An error is only logged and ends this subscription, and the
        // disposable is kept with the others.
        getCompositeDisposable().add(ordersService.getOrdersUpdateSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        orders -> showOrders(),
                        Timber::e
                ));
        ordersService.loadOrdersFromServer();
    }

    @Override
    public void onStart() {
        // EventBus rejects registering the same subscriber twice, so each onStart must be matched
        // by an onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * True only when a stored media list exists with at least one playlist and full-content order
     * settings; a null at any level yields false.
     */
    public boolean hasPlayList() {
        MediaListRes mediaListRes = preferencesHelper.getMediaList();
        return mediaListRes != null
                && mediaListRes.mediaLists != null
                && !mediaListRes.mediaLists.isEmpty()
                && mediaListRes.ordersSettings != null
                && mediaListRes.ordersSettings.fullContent != null;
    }

    public void showOrders() {
        // Update emissions and events can arrive after detach, and without a view there is nothing
        // to render.
        if (!isViewAttached()) {
            return;
        }

        List<Order> orders = ordersService.getOrders();
        List<Order> processOrders = new ArrayList<>();
        List<Order> doneOrders = new ArrayList<>();
        // Only CREATED and ASSEMBLED orders are shown; orders in any other status appear in
        // neither list.
        for (Order order: orders) {
            if (order.status == OrderStatus.CREATED) {
                processOrders.add(order);
            } else if (order.status == OrderStatus.ASSEMBLED) {
                doneOrders.add(order);
            }
        }
        getMvpView().showOrders(processOrders, doneOrders);
        // With a playlist the menu board is always shown, and full screen only when both lists are
        // empty. For example, 0 in-progress and 0 ready gives (true, true), while 1 in-progress
        // gives (true, false). Without a playlist the menu board is hidden.
        if (hasPlayList()) {
            if (processOrders.isEmpty() && doneOrders.isEmpty()) {
                getMvpView().showMenuBoard(true, true);
            } else {
                getMvpView().showMenuBoard(true, false);
            }
        } else {
            getMvpView().showMenuBoard(false, false);
        }
    }
}
