/*
 * Calls the timesheet presenter makes on its screen: switching between user search results and the
 * position list, showing positions with their totals, toggling start/end times, and opening the
 * remove and save confirmations.
 */
package ru.evvitra.pos.ui.timesheet;

import java.util.List;

import ru.evvitra.core.data.bo.TimeSheetPosition;
import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.ui.base.MvpView;

public interface TimeSheetMvpView extends MvpView {

    void showUsersList(List<User> items);

    void closeSearch();

    void showCart();

    void showCheck(boolean isEmpty, List<TimeSheetPosition> timeSheetPositionList);

    void showTimeStartEnd(boolean show);

    void showRemovePositionDialog(TimeSheetPosition positionToRemove);

    void showSaveConfirmDialog();

    void showTotals(String s);

    void showTotals(String start, String end, String users, String hours);
}
