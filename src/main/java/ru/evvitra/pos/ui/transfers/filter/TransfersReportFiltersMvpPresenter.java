/*
 * Presenter contract for the filter sheet: setFilter must come first, selection callbacks each
 * write one criterion, and the two button handlers end the screen through the view.
 */
package ru.evvitra.pos.ui.transfers.filter;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.Store;
import ru.evvitra.core.data.bo.Tag;
import ru.evvitra.core.data.bo.enums.NomenclativeType;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface TransfersReportFiltersMvpPresenter<V extends TransfersReportFiltersMvpView> extends MvpPresenter<V> {
    void onGoodsTypeSelected(NomenclativeType nomenclativeType);

    void onAddressSelected(Store store);

    void onCategorySelected(NomenclativeItem nomenclativeItem);

    void setFilter(TransfersFilter filter);

    void onButtonResetClick();

    /**
     * The name and sold-out state are passed in here instead of through per-change callbacks.
     */
    void onButtonOkClick(String nameFilter, boolean soldOutOnlyCheckbox);

    void onTagSelected(Tag tag);
}
