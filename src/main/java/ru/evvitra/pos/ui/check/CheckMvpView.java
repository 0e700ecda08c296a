/*
 * Lists the calls the check presenter makes to update this screen, beyond those in
 * BaseCheckMvpView; CheckFragment implements all of them.
 */
package ru.evvitra.pos.ui.check;

import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.pos.data.remote.model.SummaryDayRes;
import ru.evvitra.pos.ui.check.base.BaseCheckMvpView;

public interface CheckMvpView extends BaseCheckMvpView {
    void setToolbarColor(int color);

    void showReturnConfirmDialog(PaymentType paymentType);

    void showWarningCheckBadge(String warningText);

    void showSummaryDay(SummaryDayRes summaryDay, boolean isRevenueHidden);

    void showPromoCount(int promoCount);

    /**
     * When isShow is true, the pay buttons are replaced by a single accept button showing label.
     */
    void showAccessButton(boolean isShow, String label);

    void showAcceptDialog(String title, String text, Runnable onAcceptClick);

    void updateAddReceiptCommentButton();

}
