/*
 * View contract that the presenter drives: showList supplies a paged category source plus the ids
 * already selected, and exit closes the screen.
 */
package ru.evvitra.pos.ui.plan.filter;

import androidx.paging.DataSource;

import java.util.Set;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.ui.base.MvpView;

public interface PlanFilterMvpView extends MvpView {
    void exit();
    void showList(DataSource.Factory<Integer, NomenclativeItem> dataSource, Set<String> selectedIds);
}
