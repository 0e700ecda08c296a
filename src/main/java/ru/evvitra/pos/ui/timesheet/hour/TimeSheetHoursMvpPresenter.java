/*
 * Presenter contract for the hours sheet: the view hands it the user id, name and starting
 * Duration, then forwards either the picked Date or a cancel.
 */
package ru.evvitra.pos.ui.timesheet.hour;

import java.util.Date;

import org.joda.time.Duration;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment public interface TimeSheetHoursMvpPresenter<V extends TimeSheetHoursMvpView> extends MvpPresenter<V> {

	/**
	 * Takes the picker's raw Date rather than a Duration; the implementation does the conversion.
	 */
	void onButtonAcceptClick(Date hours);
	void onButtonCancelClick();

	void setUserId(String userId);
	void setUserName(String userName);
	void setHours(Duration hours);
}
