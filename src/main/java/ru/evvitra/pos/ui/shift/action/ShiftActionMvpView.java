/*
 * Defines the calls the presenter makes on the shift action screen: setting the open and close
 * time text, and showing or hiding each operation according to permissions.
 */
package ru.evvitra.pos.ui.shift.action;

import ru.evvitra.pos.ui.base.MvpView;

public interface ShiftActionMvpView extends MvpView {
    void showShiftCloseTime(String time);

    void showShiftOpenTime(String time);

    void showCashInButton(boolean visible);

    void showCashOutButton(boolean visible);

    void showCorrections(boolean visible);

    void showServiceOperationsButton(boolean visible);

    void showXReportButton(boolean visible);
}
