/*
 * Declares what the equipment grid presenter handles: view events forwarded by
 * EquipmentGridFragment, such as grid, category, address and menu taps, search text changes and
 * dialog buttons, along with the fragment's start and stop. The presenter reaches the screen back
 * through EquipmentGridMvpView.
 */
package ru.evvitra.pos.ui.equipment.grid;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;
import ru.evvitra.pos.ui.equipment.EquipmentAddressItem;

@PerFragment
public interface EquipmentGridMvpPresenter<V extends EquipmentGridMvpView> extends MvpPresenter<V> {

    void onGridItemClick(NomenclativeItem nomenclativeItem);

    void onGridItemLongClick(NomenclativeItem nomenclativeItem);

    void onAddressClick(EquipmentAddressItem equipmentAddressItem);

    void onAddressLongClick(EquipmentAddressItem equipmentAddressItem);

    void onMenuItemClick(int itemId);

    void onCategoryItemClick(NomenclativeItem nomenclativeItem);

    void onGridBackButtonClick();

    void onQueryTextChange(String query);

    void onSearchClose();

    void onFavoriteButtonClick();

    void onMoveAllDialogOkClick();

    /**
     * Read once in initCategoriesPanel and handed to the categories adapter.
     */
    int getFavButtonTitleRes();

    void onCloseShiftDialogOkClick();

    void onSendButtonButtonClick();

    void onRequestReportErrorDialogRepeatClick();

    void onStart();

    void onStop();
}
