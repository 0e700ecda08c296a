/*
 * Presenter contract for the shift-time sheet: the fragment passes in the user id, name and both
 * times before attaching, then reports the accept and cancel buttons.
 */
package ru.evvitra.pos.ui.timesheet.time;

import java.util.Date;

import org.joda.time.LocalTime;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

/**
 * 
 * Presenter для ввода смены времени сотрудника
 *
 */
@PerFragment
public interface TimeSheetTimeMvpPresenter<V extends TimeSheetTimeMvpView> extends MvpPresenter<V> {

	void setUserId(final String id);
	
	void setUserName(final String name);
	
	void setTimeStart(final LocalTime timeStart);
	
	void setTimeEnd(final LocalTime timeEnd);
	
	/**
	 * Receives the raw picker dates; only their time of day is meant to matter.
	 */
	void onButtonAcceptClick(final Date timeStart, final Date timeEnd);

	void onButtonCancelClick();
}
