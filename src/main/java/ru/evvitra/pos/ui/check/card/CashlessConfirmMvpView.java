/*
 * View side of the confirmation: shows the amount and closes itself on request.
 */
package ru.evvitra.pos.ui.check.card;

import java.math.BigDecimal;

import ru.evvitra.pos.ui.base.MvpView;

public interface CashlessConfirmMvpView extends MvpView {

    void exit();

    void showTotalPrice(BigDecimal value);

}
