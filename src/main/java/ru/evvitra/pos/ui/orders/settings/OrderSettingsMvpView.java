/*
 * View contract driven by the presenter: show the saved assembly flag, show a paged category
 * source with preselected ids, and close the screen.
 */
package ru.evvitra.pos.ui.orders.settings;

import androidx.paging.DataSource;

import java.util.Set;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.ui.base.MvpView;

public interface OrderSettingsMvpView extends MvpView {
    void exit();

    void showList(DataSource.Factory<Integer, NomenclativeItem> dataSource,
                  Set<String> selectedIds);

    void showIsAssembly(boolean isAssembly);
}
