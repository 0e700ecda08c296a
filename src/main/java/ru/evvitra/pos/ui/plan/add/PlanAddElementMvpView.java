/*
 * Calls the presenter makes on the sheet: close it, fill the category drop-down with an optional
 * preselected entry, and show a paged item list along with ids that cannot be picked.
 */
package ru.evvitra.pos.ui.plan.add;

import androidx.paging.DataSource;

import java.util.List;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.ui.base.MvpView;
import ru.evvitra.pos.ui.base.NomenclativeItemToString;

public interface PlanAddElementMvpView extends MvpView {

    void exit();

    void setCategories(List<NomenclativeItemToString> itemList, NomenclativeItemToString currentNomenclativeItem);

    void showList(DataSource.Factory<Integer, NomenclativeItem> dataSource,
                  List<String> existingProductsIds);
}
