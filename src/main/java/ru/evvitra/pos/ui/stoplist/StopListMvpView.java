package ru.evvitra.pos.ui.stoplist;

import androidx.paging.DataSource;

import java.util.List;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.data.remote.model.stoplist.StopListItem;
import ru.evvitra.pos.ui.base.MvpView;

/**
 * Stop-list sheet: the list of stopped products, or while searching a paged product list.
 */
public interface StopListMvpView extends MvpView {

    void closeSearch();

    void showCart();

    void showDeleteDialog(StopListItem stopListItem);

    void showDatePicker(StopListItem stopListItem);

    void exit();

    void showCheck(boolean clear, List<StopListItem> stopListItems);

    void showProductsList(DataSource.Factory<Integer, NomenclativeItem> dataSource);
}
