/*
 * Holds one order edit session: it loads the order by id, copies its delivery info, applies date,
 * time, address and comment edits to the copy, and writes the copy back through OrdersService only
 * when OK is pressed. Calls must come in order: setOrderId, then onAttach, which builds the time
 * zone, then onViewInitialized, which loads the order; the date and time handlers rely on all
 * three. Rejection goes straight to OrdersService after confirmation. onStart and onStop register
 * and unregister the presenter on the default EventBus.
 */
package ru.evvitra.pos.ui.orders.edit;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import ru.evvitra.core.data.bo.DeliveryInfo;
import ru.evvitra.core.data.bo.orders.Order;
import ru.evvitra.core.data.bo.orders.OrderStatus;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.events.NomenclatureUpdatedEvent;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.orders.OrdersService;
import ru.evvitra.pos.ui.base.BasePresenter;

public class OrderEditPresenter<V extends OrderEditMvpView> extends BasePresenter<V> implements OrderEditMvpPresenter<V> {

    @Inject
    @ApplicationContext
    Context context;

    @Inject
    KassaService kassaService;

    @Inject
    OrdersService ordersService;

    @Inject
    PreferencesHelper preferencesHelper;

    private String orderId;
    private Order order;

    /**
     * Every picker handler reads and rewrites deliveryDateTime here, then redisplays it.
     */
    private DeliveryInfo deliveryInfo;

    private DateTimeZone dateTimeZone;

    @Inject
    public OrderEditPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onButtonOkClick(String address, String comment) {

        // deliveryInfo stays null when onViewInitialized stopped early; then nothing is saved and
        // the screen just closes.
        if (deliveryInfo != null) {
            deliveryInfo.address = address;
            deliveryInfo.comment = comment;
            ordersService.changeOrderDeliveryInfo(order, deliveryInfo);
        }
        getMvpView().exit();
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

        // The device context stores the zone as whole hours, so a value of 3 yields a fixed +03:00
        // zone with no daylight-saving shifts; all displayed and edited times use it.
        dateTimeZone = DateTimeZone.forOffsetHours(preferencesHelper.getCurrentDeviceContext().timezone);

    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        order = ordersService.getOrderByUuid(orderId);

        // A missing order or receipt ends the screen at once, so the code below can assume both
        // are present.
        if (order == null || order.rawReceipt == null) {
            getMvpView().showMessage(R.string.some_error_occurred);
            getMvpView().exit();
            return;
        }

        getMvpView().showTitle(String.format("%s #%s", context.getString(R.string.receipt_order_label), order.getNumber()));
        // Example: a COMPLETED or REJECTED order hides the reject button; any other status shows
        // it.
        getMvpView().showRejectButton(!(order.status == OrderStatus.COMPLETED || order.status == OrderStatus.REJECTED));

        if (order.rawReceipt.getAdditionalInfo() != null && order.rawReceipt.getAdditionalInfo().loyaltyCard != null) {
            getMvpView().showClient(order.rawReceipt.getAdditionalInfo().loyaltyCard);
        }

        DeliveryInfo deliveryInfo = order.rawReceipt.getAdditionalInfo() != null
                ? order.rawReceipt.getAdditionalInfo().getDeliveryInfo() : null;
        // edit a copy so the order is only changed on confirmation
        this.deliveryInfo = deliveryInfo != null ? deliveryInfo.toBuilder().build() : new DeliveryInfo();

        showDeliveryDateAndTime();
        showDeliveryAddressAndComment();
    }

    @Override
    public void onDeliveryDateClick() {

        // Joda treats a null java.util.Date as the current instant, so with no stored value the
        // picker opens at now in the device zone.
        DateTime dateTime = new DateTime(deliveryInfo.deliveryDateTime).withZone(dateTimeZone);

        getMvpView().showDeliveryDatePicker(new LocalDate(dateTime));
    }

    @Override
    public void onDeliveryTimeClick() {

        DateTime dateTime = new DateTime(deliveryInfo.deliveryDateTime).withZone(dateTimeZone);

        getMvpView().showDeliveryTimePicker(new LocalTime(dateTime));
    }

    @Override
    public void onDeliveryDatePick(int year, int monthOfYear, int dayOfMonth) {
        DateTime dateTime = new DateTime(deliveryInfo.deliveryDateTime).withZone(dateTimeZone);
        // Only the date fields change; the stored time of day stays. Example: a stored 31st moved
        // by withMonthOfYear into a 30-day month is clamped to the 30th, then withDayOfMonth sets
        // the picked day.
        DateTime dateTimeNew = dateTime.withYear(year).withMonthOfYear(monthOfYear).withDayOfMonth(dayOfMonth);
        deliveryInfo.deliveryDateTime = dateTimeNew.toDate();
        showDeliveryDateAndTime();
    }

    private void showDeliveryDateAndTime() {

        if (!order.rawReceipt.isDelivery()) {
            getMvpView().showDeliveryDateTime(false, null);
            return;
        }

        DateTime dateTime = new DateTime(deliveryInfo.deliveryDateTime).withZone(dateTimeZone);

        getMvpView().showDeliveryDateTime(true, dateTime);
    }

    private void showDeliveryAddressAndComment() {

        if (deliveryInfo == null) {
            return;
        }

        getMvpView().showDeliveryAddressAndComment(order.rawReceipt.isDelivery(),
                deliveryInfo.address,
                deliveryInfo.comment);
    }

    @Override
    public void onDeliveryTimePick(int hourOfDay, int minute) {
        DateTime dateTime = new DateTime(deliveryInfo.deliveryDateTime).withZone(dateTimeZone);
        // Seconds and milliseconds of the stored value are kept; example: picking 9 and 5 turns
        // 14:30:15 into 09:05:15 on the same day.
        DateTime dateTimeNew = dateTime.withHourOfDay(hourOfDay).withMinuteOfHour(minute);
        deliveryInfo.deliveryDateTime = dateTimeNew.toDate();
        showDeliveryDateAndTime();
    }

    @Override
    public void onButtonOrderRejectClick() {
        getMvpView().showOrderRejectDialog();
    }

    @Override
    public void onOrderRejectDialogOkClick() {
        // The order is rejected at once through OrdersService; edits on the delivery copy are not
        // saved on this path.
        ordersService.changeOrderStatus(order, OrderStatus.REJECTED, "");
        getMvpView().exit();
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
    public void onStart() {
        // Must be paired with the unregister in onStop, since EventBus rejects registering the
        // same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNomenclatureUpdatedEvent(NomenclatureUpdatedEvent event) {
    }
}
