/*
 * View contract the presenter drives: it shows the product list and closes the sheet on exit.
 */
package ru.evvitra.pos.ui.waybill.products;

import java.util.List;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.ui.base.MvpView;

public interface ProductsMultiSelectMvpView extends MvpView {

    void exit();

    void showList(List<NomenclativeItem> res);

}
