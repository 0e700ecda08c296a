/*
 * View side of terminal selection: shows the terminal list and closes itself on request.
 */
package ru.evvitra.pos.ui.check.card.select;

import java.util.List;

import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.pos.ui.base.MvpView;

public interface TerminalSelectMvpView extends MvpView {

    void exit();

    void showList(List<PaymentSystem> paymentSystemList);

}
