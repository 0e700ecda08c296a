/*
 * Screen operations the presenter drives: closing, showing an error or the waiting prompt, and
 * filling in a number.
 */
package ru.evvitra.pos.ui.marking.giftSert;

import ru.evvitra.pos.ui.base.MvpView;

public interface GiftCertificateMvpView extends MvpView {

    void exit();

    void showError(String reason);

    void showWaiting();

    void setNumber(String code);
}
