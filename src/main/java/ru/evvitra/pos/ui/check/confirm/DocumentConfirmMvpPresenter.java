/*
 * Calls the confirm sheet makes into its presenter: button taps, the accept comment and the
 * optional buyer amount.
 */
package ru.evvitra.pos.ui.check.confirm;

import java.math.BigDecimal;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface DocumentConfirmMvpPresenter<V extends DocumentConfirmMvpView> extends MvpPresenter<V> {

    void onButtonCancelClick();

    void onButtonAcceptClick(String comment);

    void setMoneyFromBuyer(BigDecimal money);

}
