/*
 * Declares what the client screen must display or do when its presenter, typed against it through
 * ClientMvpPresenter's V, asks. This covers client data, errors, a waiting state, delivery fields
 * and pickers, favorite products and bonus spending.
 */
package ru.evvitra.pos.ui.client;

import java.math.BigDecimal;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import ru.evvitra.core.data.bo.loyalty.LoyaltyCard;
import ru.evvitra.core.data.bo.loyalty.conditions.MovePossibility;
import ru.evvitra.pos.ui.base.MvpView;

public interface ClientMvpView extends MvpView {

    /**
     * The three flags are passed separately from the card: whether bonuses are applied, delivery
     * availability and the receipt switch state.
     */
    void showClient(final LoyaltyCard loyaltyCard, final boolean isApplyBonuses, final boolean isShowDelivery,
                    final boolean isSendSmsReceipt);

    void showError(String errorMessage);

    void showAddClientButton(boolean isShow);

    void showWaiting();

    void setCardType(CardType cardType);

    void setNumber(String number);

    void showCreateClient();

    void setCancelButtonTitle(String title);

    void exit();

    void showProgramMoveConditions(List<MovePossibility> possibilities);

    void showFavoriteProducts(List<FavoriteProductItem> favoriteProducts);

    void showDeliveryDateTime(final DateTime deliveryDateTime);

    void showDeliveryAddressAndComment(String deliveryAddress, String deliveryComment);

    /**
     * The pickers receive Joda-Time LocalTime and LocalDate values, while showDeliveryDateTime
     * takes a full DateTime.
     */
    void showDeliveryTimePicker(final LocalTime deliveryTime);

    void showDeliveryDatePicker(final LocalDate deliveryDate);

    /**
     * show controls whether the bonus amount is displayed, and the amount arrives in the same
     * call.
     */
    void showBonusesToSpend(boolean show, final BigDecimal bonusesToSpend);

    void updateBonusesToSpendError(String errorString);
}
