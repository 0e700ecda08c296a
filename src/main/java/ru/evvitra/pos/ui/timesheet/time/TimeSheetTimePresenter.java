/*
 * Holds the user id, name and start and end times the fragment passes in before attaching. When
 * the view is initialized it derives the minute step from the current user's shift rounding type
 * and pushes it and both times to the view. Accept converts both picker dates to UTC times of day
 * and posts a SetTimeSheetTimeEvent for the user id on the default EventBus, then closes the view;
 * cancel only closes it.
 */
package ru.evvitra.pos.ui.timesheet.time;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.timesheet.SetTimeSheetTimeEvent;
import ru.evvitra.pos.utils.TimeUtils;

/**
 * 
 * Presenter для ввода смены времени сотрудника
 * 
 * @param <V> Тип View для которого вызывается Presenter
 */
public class TimeSheetTimePresenter<V extends TimeSheetTimeMvpView> extends BasePresenter<V> implements TimeSheetTimeMvpPresenter<V> {
	
	@Inject
	KassaService kassaService;
	
	@Inject
	AuthService authService;
	
	/**
	 * Null until the fragment calls the setters; they are expected to run before
	 * onViewInitialized.
	 */
	private String userId = null;
	private String userName = null;
	private LocalTime timeStart = null;
	private LocalTime timeEnd = null;

	@Inject
	public TimeSheetTimePresenter(CompositeDisposable compositeDisposable) {
		super(compositeDisposable);
	}

	@Override
	public void onAttach(V mvpView) {
		super.onAttach(mvpView);
	}
	
	@Override
	public void onViewInitialized() {
		super.onViewInitialized();
		// The current user must be non-null here, since its rounding type is read directly.
		final User currentUser = authService.getCurrentUser();
		getMvpView().setMinutesStep(TimeUtils.timeShiftRoundToMinutesStep(currentUser.getTimeshiftRoundType()));
		getMvpView().setTimeStart(this.timeStart);
		getMvpView().setTimeEnd(this.timeEnd);
	}
	
	@Override
	public void onButtonAcceptClick(Date timeStart, Date timeEnd) {
		// UTC matches the pickers' time zone, so Date 1970-01-01T18:45Z becomes LocalTime 18:45,
		// the time the user saw.
		final DateTime dateTimeStart = new DateTime(timeStart).withZone(DateTimeZone.UTC);
		final DateTime dateTimeEnd = new DateTime(timeEnd).withZone(DateTimeZone.UTC);
		
		// Listeners get the user id with both times; the view closes afterwards whatever they do
		// with it.
		EventBus.getDefault().post(new SetTimeSheetTimeEvent(userId, dateTimeStart.toLocalTime(), dateTimeEnd.toLocalTime()));
		
		getMvpView().exit();
	}
	
	@Override
	public void onButtonCancelClick() {
		getMvpView().exit();
	}
	

	@Override
	public void setUserId(String id) {
		this.userId = id;
	}

	@Override
	public void setUserName(String name) {
		this.userName = name;
	}

	@Override
	public void setTimeStart(LocalTime timeStart) {
		this.timeStart = timeStart;
	}

	@Override
	public void setTimeEnd(LocalTime timeEnd) {
		this.timeEnd = timeEnd;
	}

}
