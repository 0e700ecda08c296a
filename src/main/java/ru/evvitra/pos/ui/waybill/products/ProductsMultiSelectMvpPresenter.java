/*
 * Presenter contract for the product multi-select sheet: the view supplies the last-prices map,
 * then reports either OK with the chosen ids or cancel.
 */
package ru.evvitra.pos.ui.waybill.products;

import java.util.Map;
import java.util.Set;

import ru.evvitra.pos.data.remote.model.LastPricesRes;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface ProductsMultiSelectMvpPresenter<V extends ProductsMultiSelectMvpView> extends MvpPresenter<V> {

    void onButtonOkClick(Set<String> selectedIds);

    void onButtonCancelClick();

    void setDataMap(Map<String, LastPricesRes.Data> data);

}
