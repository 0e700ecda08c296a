/*
 * View contract the presenter drives: close the sheet, show the start and end times, set the
 * minute step.
 */
package ru.evvitra.pos.ui.timesheet.time;

import org.joda.time.LocalTime;

import ru.evvitra.pos.ui.base.MvpView;

/**
 * 
 * View для ввода смены времени сотрудника
 *
 */
public interface TimeSheetTimeMvpView extends MvpView {

	void exit();

	void setTimeStart(final LocalTime timeStart);
	
	void setTimeEnd(final LocalTime timeEnd);
	
	void setMinutesStep(final int minutesStep);
}
