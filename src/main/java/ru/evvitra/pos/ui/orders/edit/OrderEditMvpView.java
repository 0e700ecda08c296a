/*
 * Display operations the presenter drives on the order edit screen: showing or hiding each block,
 * opening the date and time pickers, showing the reject confirmation, and closing the screen.
 */
package ru.evvitra.pos.ui.orders.edit;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import ru.evvitra.core.data.bo.loyalty.LoyaltyCard;
import ru.evvitra.pos.ui.base.MvpView;

public interface OrderEditMvpView extends MvpView {
    void exit();

    void showDeliveryDatePicker(LocalDate localDate);

    void showDeliveryTimePicker(LocalTime localTime);

    void hideDeliveryInfo();

    /**
     * isDelivery decides visibility only; address and comment are displayed as given.
     */
    void showDeliveryAddressAndComment(boolean isDelivery, String address, String comment);

    void showTitle(String number);

    /**
     * When isShow is false the date-time block is hidden and dateTime may be null.
     */
    void showDeliveryDateTime(boolean isShow, DateTime dateTime);

    void showOrderRejectDialog();

    void showRejectButton(boolean isShow);

    void showClient(LoyaltyCard loyaltyCard);
}
