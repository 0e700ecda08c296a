/*
 * Calls the presenter makes on the hours sheet: close it, show a Duration, and set the minute
 * step.
 */
package ru.evvitra.pos.ui.timesheet.hour;

import org.joda.time.Duration;

import ru.evvitra.pos.ui.base.MvpView;

public interface TimeSheetHoursMvpView extends MvpView {

	void exit();
	void setHours(Duration hours);
	void setMinutesStep(int minutes);
}
