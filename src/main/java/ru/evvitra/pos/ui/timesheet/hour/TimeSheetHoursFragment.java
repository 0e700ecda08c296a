/*
 * Bottom sheet where the user picks an hours-and-minutes amount for one user's time sheet, which
 * is then handed to the presenter. onCreateView injects the presenter through the activity
 * component and binds the views. It then copies the user id, user name and Duration from the
 * arguments into the presenter and attaches itself. setUp configures the picker and calls
 * onViewInitialized, and the presenter answers through setMinutesStep and setHours. The button
 * clicks go to the presenter, which decides when to call exit, and the presenter is detached in
 * onDestroyView before the base class tears the view down.
 */
package ru.evvitra.pos.ui.timesheet.hour;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.Duration;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;

public class TimeSheetHoursFragment extends BaseBottomSheetFragment implements TimeSheetHoursMvpView {

	public static final String USER_ID_EXTRA = "USER_ID";
	public static final String USER_NAME_EXTRA = "USER_NAME";
	public static final String HOURS_EXTRA = "HOURS";

	@Inject TimeSheetHoursMvpPresenter<TimeSheetHoursMvpView> mPresenter;

	@BindView(R.id.hour_picker) SingleDateAndTimePicker hourPicker;

	/**
	 * Callers must supply a Bundle keyed by USER_ID_EXTRA, USER_NAME_EXTRA and HOURS_EXTRA;
	 * onCreateView throws if there are no arguments at all.
	 */
	public static TimeSheetHoursFragment newInstance(Bundle args) {
		TimeSheetHoursFragment fragment = new TimeSheetHoursFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_time_sheet_hours, container, false);

		// mPresenter is assigned only when an activity component exists, and every presenter call
		// below depends on it.
		ActivityComponent activityComponent = getActivityComponent();
		if (activityComponent != null) {
			activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
		}

		setUnBinder(ButterKnife.bind(this, view));

		Bundle bundle = getArguments();
		if(bundle == null) {
			throw new IllegalArgumentException("arguments == null");
		}

		mPresenter.setUserId(bundle.getString(USER_ID_EXTRA));
		mPresenter.setUserName(bundle.getString(USER_NAME_EXTRA));
		// HOURS_EXTRA must hold a Joda Duration; a missing key gives null, which is later passed
		// on to setHours.
		mPresenter.setHours((Duration) bundle.getSerializable(HOURS_EXTRA));
		mPresenter.onAttach(this);

		return view;
	}

	@Override
	protected void setUp(View view) {
		// The picker uses UTC and a 24-hour clock, so a Date built from a duration's milliseconds
		// reads as that many hours and minutes; for example, 7h30m is 27,000,000 ms and shows as
		// 07:30.
		hourPicker.setTimeZone(TimeZone.getTimeZone("UTC"));
		hourPicker.setIsAmPm(false);

		mPresenter.onViewInitialized();
	}

	@Override
	public void onDestroyView() {
		mPresenter.onDetach();
		super.onDestroyView();
	}

	@Override
	public boolean isWrapContent() {
		return true;
	}

	@Override
	public void exit() {
		dismiss();
	}

	@Override
	public void setHours(Duration hours) {
		// The duration is treated as an offset from the epoch; with the picker in UTC, 90 minutes
		// (5,400,000 ms) shows as 01:30.
		hourPicker.setDefaultDate(new Date(hours.getMillis()));
	}

	@Override
	public void setMinutesStep(int minutesStep) {
		// A step from 1 to 59 shows a minute wheel with that step, while 0, negative values and 60
		// or more hide the minutes.
		if(minutesStep > 0 && minutesStep < 60) {
			hourPicker.setDisplayMinutes(true);
			hourPicker.setStepSizeMinutes(minutesStep);
		} else {
			hourPicker.setDisplayMinutes(false);
		}
	}

	@OnClick(R.id.button_accept) public void onButtonAcceptClick() {
		// The picker's Date is passed as it is, and the presenter reads its minute of day in UTC.
		mPresenter.onButtonAcceptClick(hourPicker.getDate());
	}

	@OnClick(R.id.button_cancel) public void onButtonCancelClick() {
		mPresenter.onButtonCancelClick();
	}
}
