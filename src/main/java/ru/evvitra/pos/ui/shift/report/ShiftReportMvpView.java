/*
 * View contract whose one addition is showing a report string.
 */
package ru.evvitra.pos.ui.shift.report;

import ru.evvitra.pos.ui.base.MvpView;

public interface ShiftReportMvpView extends MvpView {

    void showReport(String report);

}
