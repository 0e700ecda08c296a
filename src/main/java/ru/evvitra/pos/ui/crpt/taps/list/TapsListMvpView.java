/*
 * Operations the presenter can call on the taps screen: show a paged list, an action menu for a
 * tap, a confirmation that carries the action to run, and the add-taps count prompt.
 */
package ru.evvitra.pos.ui.crpt.taps.list;

import androidx.paging.DataSource;

import java.util.List;

import ru.evvitra.core.data.bo.marking.Tap;
import ru.evvitra.pos.ui.base.MvpView;

public interface TapsListMvpView extends MvpView {

    void showList(DataSource.Factory<Integer, Tap> taps, int pageSize);

    void showActions(Tap tap, List<ActionItem> actionItemList);

    void showTapDialog(String title, String msg, Tap t, ActionItem actionItem);

    void showAddTapsDialog();
}
