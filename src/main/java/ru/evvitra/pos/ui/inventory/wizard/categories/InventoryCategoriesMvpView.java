/*
 * View contract the categories presenter drives: showList receives the loaded categories, and
 * every view must also provide exit.
 */
package ru.evvitra.pos.ui.inventory.wizard.categories;

import java.util.List;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.ui.base.MvpView;

public interface InventoryCategoriesMvpView  extends MvpView {
    void showList(List<NomenclativeItem> res);
    void exit();
}
