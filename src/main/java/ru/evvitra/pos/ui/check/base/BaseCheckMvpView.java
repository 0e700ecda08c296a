/*
 * Operations a receipt screen offers to the code that drives it: totals and title display, the
 * edit-mode reset with the selected position ids, the payment-device picker, the position list
 * with its empty state, the position count and the client block. BaseCheckFragment implements
 * every method.
 */
package ru.evvitra.pos.ui.check.base;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import ru.evvitra.core.data.bo.DeliveryInfo;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.core.data.bo.loyalty.LoyaltyCard;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.pos.ui.base.MvpView;

public interface BaseCheckMvpView extends MvpView {

    void showTotals(Totals totals);
    void showTotals(Receipt receipt, Totals totals);

    void showDocumentTitle(String title);

    void resetEditMode(boolean discountsEnabled, boolean isShowLoyalty);

    /**
     * BaseCheckFragment returns the ids selected in edit mode as a fresh copy on each call.
     */
    ArrayList<String> getCheckedPositionsIds();

    void showExtendedTotals(boolean isVisible);

    void showDeviceSelectPopup(List<Map.Entry<PaymentSystem, Drawable>> systemDrawables, Consumer<PaymentSystem> selectCallback);

    void showCheck(boolean isEmpty, List<ReceiptPosition> checkList, boolean isShowPayGroup, boolean isShowHelpText);

    void showPositionsTotalCount(String count);

    void showClientInfo(boolean isShow, LoyaltyCard card, DeliveryInfo deliveryInfo);
}
