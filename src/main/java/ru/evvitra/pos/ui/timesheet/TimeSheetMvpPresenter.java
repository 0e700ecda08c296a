/*
 * Contract between the timesheet screen and its presenter, scoped per fragment. The view reports
 * lifecycle, search input and taps on timesheet positions, and the presenter answers through
 * TimeSheetMvpView. Deleting and saving each take two calls: one asks for a confirmation dialog,
 * and the other runs when it is accepted.
 */
package ru.evvitra.pos.ui.timesheet;

import android.widget.EditText;

import ru.evvitra.core.data.bo.TimeSheetPosition;
import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface TimeSheetMvpPresenter<V extends TimeSheetMvpView> extends MvpPresenter<V> {

    void onStart();

    void onStop();

    void initSearchObservable(EditText searchField);

    void onFindUserItemClick(User item);

    void onClockButton(TimeSheetPosition item);

    void onHoursButton(TimeSheetPosition item);

    void onRemovePositionDialogOkClick(TimeSheetPosition positionToRemove);

    void onAddHoursButton(TimeSheetPosition item);

    void onSubtractHoursButton(TimeSheetPosition item);

    void onShowSaveConfirmDialogAcceptClick();

    void onButtonAcceptClick();

    void onPositionDelete(TimeSheetPosition item);
}
