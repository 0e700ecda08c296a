/*
 * Contract for fragment-scoped presenters of screens with a notification area: on top of the base
 * presenter calls, it takes click callbacks for five badges or indicators.
 */
package ru.evvitra.pos.ui.base.notifications;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;
import ru.evvitra.pos.ui.base.MvpView;

@PerFragment
public interface MvpPresenterWithNotification<V extends MvpView> extends MvpPresenter<V> {
    void onQualityRemarkBadgeClick();

    void onOrdersNotifyBadgeClick();

    void onRatingBadgeClick();

    void onPrintErrorBadgeClick();

    void onUpdatingBoundClick();
}
