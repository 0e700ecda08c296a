/*
 * Display operations the presenter calls on the payment status screen: status layouts, countdown
 * ticks, QR display and closing the sheet.
 */
package ru.evvitra.pos.ui.pay.status;

import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.ui.base.MvpView;

public interface PayStatusMvpView extends MvpView {

    void exit();

    void showStatusChange(DocType docType, Payment payment, String reason, int timeout, boolean mayCancel);
    void showErrorStatus(String reason);
    void showStateLostStatus(String reason);

    void onProgressBarTick();

    void showQrCode(String url);
    void showQrCodeBase64(String base64img);
}
