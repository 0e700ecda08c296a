/*
 * Presenter contract for the transfers report: menu clicks, applying or receiving a filter,
 * retrying a failed load, and sorting by a tapped header view id.
 */
package ru.evvitra.pos.ui.transfers;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;
import ru.evvitra.pos.ui.transfers.filter.TransfersFilter;

/**
 * Переводы.
 */
@PerFragment
public interface TransfersReportMvpPresenter<V extends TransfersReportMvpView> extends MvpPresenter<V>  {
    void onMenuItemClick(int itemId);
    void applyFilter(TransfersFilter transfersFilter);
    void onFilterResult(TransfersFilter transfersFilter);
    void onRetryButtonClick();
    void onHeaderClick(int id);
}
