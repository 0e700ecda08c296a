/*
 * Lists what a presenter can do to the equipment grid screen: build the grid and category panel,
 * feed them paged sources or address lists, set the next button's text and show confirmation or
 * error dialogs. In EquipmentGridFragment the init methods create the adapters that the show
 * methods submit to, so initGridView has to come before showGridPage and initCategoriesPanel
 * before showCategories.
 */
package ru.evvitra.pos.ui.equipment.grid;

import androidx.paging.DataSource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.service.events.GridItemChange;
import ru.evvitra.pos.ui.base.MvpView;
import ru.evvitra.pos.ui.equipment.EquipmentAddressItem;
import ru.evvitra.pos.ui.equipment.EquipmentNomenclativeItem;

public interface EquipmentGridMvpView extends MvpView {
    /**
     * In the fragment, a null or empty categoryId picks the search empty stub, and
     * isShowBackButton true keeps even an empty page on the grid.
     */
    void showGridPage(DataSource.Factory<Integer, EquipmentNomenclativeItem> dataSource,
                      CompositeDisposable serviceDisposable,
                      boolean isShowBackButton,
                      String categoryId);

    void initGridView(int currentSpanSize, int spanHeightPx, PublishSubject<GridItemChange> gridItemChangeEventBus);

    /**
     * pageSize is used as the paging load size for the category list.
     */
    void showCategories(DataSource.Factory<Integer, NomenclativeItem> dataSource, int pageSize);

    void initCategoriesPanel();

    void hideCategoriesPanel();

    void setToNextButtonTitle(String title);

    void showAddresses(List<EquipmentAddressItem> equipmentAddressItems);

    /**
     * The fragment passes these items and their summed totals on to the sibling document fragment.
     */
    void showCheckAddresses(ArrayList<EquipmentAddressItem> equipmentAddressItems);

    void showAreYouSureDialog();

    void showNetworkErrorDialog(String text);

    void showCloseShiftDialog();

    void showRequestReportErrorDialog();
}
