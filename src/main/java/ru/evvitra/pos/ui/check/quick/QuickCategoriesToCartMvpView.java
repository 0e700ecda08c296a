/*
 * Calls the presenter makes on its view: close the sheet, or show a paged list from a source
 * factory.
 */
package ru.evvitra.pos.ui.check.quick;

import androidx.paging.DataSource;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.ui.base.MvpView;

public interface QuickCategoriesToCartMvpView extends MvpView {
    void exit();
    void showList(DataSource.Factory<Integer, NomenclativeItem> dataSourceFactory, int pageSize);
}
