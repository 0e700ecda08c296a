/*
 * Contract for a screen with a notification area, letting a presenter toggle its print-error badge
 * with message, the quality-remark tooltip and badge, sync, orders and rating indicators.
 */
package ru.evvitra.pos.ui.base.notifications;

import ru.evvitra.pos.service.events.NomenclatureUpdatedEvent;
import ru.evvitra.pos.service.events.QualityRemarksUpdatedEvent;
import ru.evvitra.pos.ui.base.MvpView;

public interface MvpViewWithNotification extends MvpView {
    /**
     * When show is true, errorMessage carries the text to display with the badge.
     */
    void showPrintErrorBadge(boolean show, String errorMessage);

    void showQualityRemarksTooltip();

    void showQualityRemarksBadge(QualityRemarksUpdatedEvent event);

    void showSyncIndicator(NomenclatureUpdatedEvent.State status);

    void showOrdersIndicator(boolean isAvaliable);

    void showRatingIcon(boolean isAvaliable);
}
