/*
 * Loads an order by its UUID once the sheet's view is ready and tells the view what to show.
 * setOrderId must be called before onViewInitialized, since the lookup uses the stored ID. onStart
 * and onStop register and unregister the presenter with the default EventBus, pairing with the
 * fragment's own onStart and onStop.
 */
package ru.evvitra.pos.ui.orders.pay.container;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.core.data.bo.orders.Order;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.events.NomenclatureUpdatedEvent;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.orders.OrdersService;
import ru.evvitra.pos.ui.base.BasePresenter;

public class OrderPayContainerPresenter<V extends OrderPayContainerMvpView> extends BasePresenter<V>
        implements OrderPayContainerMvpPresenter<V> {

    private String orderId;
    private Order order;

    @Inject
    KassaService kassaService;

    @Inject
    OrdersService ordersService;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    @ApplicationContext
    Context context;

    @Inject
    public OrderPayContainerPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable); }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        order = ordersService.getOrderByUuid(orderId);

        // A missing order, or one without a raw receipt, shows a generic error and closes the
        // sheet; the return keeps the title and receipt from being set afterwards.
        if (order == null || order.rawReceipt == null) {
            getMvpView().showMessage(R.string.some_error_occurred);
            getMvpView().exit();

            return;
        }

        // The title is the localized label, a space, a hash and the order number; for example, a
        // label of Receipt with number 17 gives Receipt #17.
        getMvpView().showDocumentTitle(String.format("%s #%s", context.getString(R.string.receipt_order_label), order.getNumber()));
        getMvpView().showReceiptFragment(order.rawReceipt);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void onMenuItemClick(int itemId) {
        switch (itemId) {
            case R.id.close_button:
                getMvpView().exit();
                break;

        }
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNomenclatureUpdatedEvent(NomenclatureUpdatedEvent event) {
    }

}
