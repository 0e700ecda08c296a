/*
 * Defines what the presenter may ask of the grid screen. It sets up the grid and the category
 * panel, feeds them paged data sources, recolours the toolbar and relabels the next button. It
 * also shows notification badges and the report-error dialog. The init methods must come before
 * their matching show calls, because the fragment builds the adapters only there.
 */
package ru.evvitra.pos.ui.grid;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.service.events.GridItemChange;
import ru.evvitra.pos.service.events.NomenclatureUpdatedEvent;
import ru.evvitra.pos.service.events.QualityRemarksUpdatedEvent;
import ru.evvitra.pos.ui.base.notifications.MvpViewWithNotification;

public interface GridMvpView extends MvpViewWithNotification {
    /**
     * isShowBackButton makes even an empty list go to the grid. categoryId chooses the empty stub:
     * empty for search, POPULATE_UUID for favourites, and any other id for a category.
     */
    void showGridPage(DataSource.Factory<Integer, NomenclativeItem> dataSource, PagedList.Config config, CompositeDisposable compositeDisposable, boolean isShowBackButton, String categoryId);

    void initGridView(int spanSize, int spanHeight, PublishSubject<GridItemChange> gridItemChangeEventBus);

    void showCategories(DataSource.Factory<Integer, NomenclativeItem> dataSource, int pageSize);

    void initCategoriesPanel();

    void hideCategoriesPanel();

    void setToolbarColor(int resColor);

    void setToNextButtonTitle(String text);

    @Override
    void showQualityRemarksBadge(QualityRemarksUpdatedEvent event);

    @Override
    void showQualityRemarksTooltip();

    @Override
    void showSyncIndicator(NomenclatureUpdatedEvent.State state);

    @Override
    void showRatingIcon(boolean isShow);

    @Override
    void showPrintErrorBadge(boolean isShow, String syncStatus);

    void showRequestReportErrorDialog();
}
