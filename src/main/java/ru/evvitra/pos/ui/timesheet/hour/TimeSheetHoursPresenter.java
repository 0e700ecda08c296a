/*
 * Holds the user id, name and starting hours given by the fragment, and on view initialization
 * sends the current user's minute step and those hours to the view. On accept it turns the picked
 * Date into whole minutes of the day in UTC and posts a SetHoursEvent with the user id on the
 * default EventBus, then closes the view. Cancel only closes the view.
 */
package ru.evvitra.pos.ui.timesheet.hour;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.timesheet.SetHoursEvent;
import ru.evvitra.pos.utils.TimeUtils;

public class TimeSheetHoursPresenter<V extends TimeSheetHoursMvpView>
	extends BasePresenter<V> implements TimeSheetHoursMvpPresenter<V> {

	@Inject KassaService kassaService;
	@Inject AuthService authService;

	private String userId = null;
	private String userName = null;
	private Duration hours = null;

	@Inject
	public TimeSheetHoursPresenter(CompositeDisposable compositeDisposable) {
		super(compositeDisposable);
	}

	@Override
	public void onAttach(V mvpView) {
		super.onAttach(mvpView);
	}

	@Override
	public void onViewInitialized() {
		super.onViewInitialized();

		User user = authService.getCurrentUser();
		// The minute step comes from the current user's time-shift rounding setting, mapped by
		// TimeUtils.
		getMvpView().setMinutesStep(TimeUtils.timeShiftRoundToMinutesStep(user.getTimeshiftRoundType()));
		getMvpView().setHours(hours);
	}

	@Override
	public void onButtonAcceptClick(Date hours) {
		// Reading in UTC matches the picker's time zone, so a pick shown as 07:30 gives minute of
		// day 450; minute of day runs from 0 to 1439, so the result is always under 24 hours.
		DateTime date = new DateTime(hours).withZone(DateTimeZone.UTC);
		// Seconds and the date part are dropped; the event carries only the user id and the
		// whole-minute Duration.
		EventBus.getDefault().post(new SetHoursEvent(userId, Duration.standardMinutes(date.getMinuteOfDay())));
		getMvpView().exit();
	}

	@Override
	public void onButtonCancelClick() {
		getMvpView().exit();
	}

	@Override
	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override public void setHours(Duration hours) {
		this.hours = hours;
	}
}
