/*
 * Defines the calls the grid fragment makes into its presenter: lifecycle, clicks on grid items,
 * categories and favourites, search changes, menu items and the error-dialog retry. The presenter
 * is scoped to the fragment, and setDocType is called before onAttach.
 */
package ru.evvitra.pos.ui.grid;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.notifications.MvpPresenterWithNotification;

@PerFragment
public interface GridMvpPresenter<V extends GridMvpView> extends MvpPresenterWithNotification<V> {
    void onStart();

    void onStop();

    void onFabBackButtonClick();

    void onGridBackButtonClick();

    void onGridItemClick(NomenclativeItem nomenclativeItem);

    void onGridItemLongClick(NomenclativeItem nomenclativeItem);

    void onCategoryItemClick(NomenclativeItem item);

    void onFavoriteButtonClick();

    void onSearchClose();
    void onQueryTextChange(String searchTerm);

    void onMenuItemClick(int itemId);

    void setDocType(DocType docType);
    /**
     * Returns a string resource id, which is used as both the menu title and the categories
     * adapter label.
     */
    int getFavButtonTitleRes();

    void onRequestReportErrorDialogRepeatClick();
}
