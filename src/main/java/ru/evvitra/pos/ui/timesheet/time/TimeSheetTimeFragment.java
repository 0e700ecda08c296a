/*
 * Shows a bottom sheet with two 24-hour UTC pickers for choosing one employee's shift start and
 * end. onCreateView injects the presenter, binds the views, copies the user id, name and both
 * LocalTime values from the fragment arguments into the presenter, and then attaches itself. setUp
 * configures the pickers before it asks the presenter to push the minute step and the stored times
 * back through the view methods. The accept button hands both picker dates to the presenter, and
 * either button ends with the presenter calling exit, which dismisses the sheet.
 */
package ru.evvitra.pos.ui.timesheet.time;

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

import org.joda.time.LocalTime;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;

/**
 * 
 * Fragment для ввода смены времени сотрудника
 *
 */
public class TimeSheetTimeFragment extends BaseBottomSheetFragment implements TimeSheetTimeMvpView {
	
    /**
     * Argument keys read in onCreateView; the two time keys must hold serializable Joda LocalTime
     * values because they are cast directly.
     */
    public static final String USER_ID_EXTRA = "USER_ID";
    public static final String USER_NAME_EXTRA = "USER_NAME";
    public static final String TIME_START_EXTRA = "TIME_START";
    public static final String TIME_END_EXTRA = "TIME_END";

	@Inject
	TimeSheetTimeMvpPresenter<TimeSheetTimeMvpView> mPresenter;

	@BindView(R.id.hour_picker_start)
	SingleDateAndTimePicker hourPickerStart;
	
	@BindView(R.id.hour_picker_end)
	SingleDateAndTimePicker hourPickerEnd;
	
	/**
	 * The bundle becomes the fragment arguments, so it must carry the keys above or onCreateView
	 * fails.
	 */
	public static TimeSheetTimeFragment newInstance(final Bundle bundle) {
		final TimeSheetTimeFragment fragment = new TimeSheetTimeFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_time_sheet_time, container, false);

		// Инициализируем компонент
		ActivityComponent component = getActivityComponent();

		// The presenter field is set only by this injection, and the steps below call it, so the
		// component must be present for the screen to work.
		if (component != null) {
			component.plusFragmentComponent(new FragmentModule(this)).inject(this);
		}

		// Binding must come before anything touches the pickers; the unbinder is handed to the
		// base class.
		setUnBinder(ButterKnife.bind(this, view));

		// Получаем параметры с которыми вызван фрагмент
		Bundle argumentsBundle = this.getArguments();
		
		// A fragment created without arguments stops here with IllegalArgumentException.
		if (argumentsBundle == null) {
			throw new IllegalArgumentException("arguments == null");
		}
		
		mPresenter.setUserId(argumentsBundle.getString(USER_ID_EXTRA));
		mPresenter.setUserName(argumentsBundle.getString(USER_NAME_EXTRA));
		// A missing key gives null; a value of another type throws ClassCastException at the cast.
		mPresenter.setTimeStart((LocalTime)argumentsBundle.getSerializable(TIME_START_EXTRA));
		mPresenter.setTimeEnd((LocalTime)argumentsBundle.getSerializable(TIME_END_EXTRA));

		// Привязываем фрагмент
		mPresenter.onAttach(this);

		return view;
	}

	@Override
	protected void setUp(View view) {
		// UTC keeps millis-of-day readable as clock time: 09:30 is 34,200,000 ms, Date(34,200,000)
		// is 1970-01-01T09:30Z, and in UTC it shows as 09:30.
		hourPickerStart.setTimeZone(TimeZone.getTimeZone("UTC"));
		hourPickerStart.setIsAmPm(false);
		hourPickerEnd.setTimeZone(TimeZone.getTimeZone("UTC"));
		hourPickerEnd.setIsAmPm(false);
		// Called last so the values the presenter pushes land on pickers that are already
		// configured.
		mPresenter.onViewInitialized();
	}

	@Override
	public void onDestroyView() {
		// Detach before the base class tears the view down, so the presenter stops holding this
		// view.
		mPresenter.onDetach();
		super.onDestroyView();
	}

	@OnClick(R.id.button_accept)
	public void onButtonAcceptClick() {
		// The pickers return full Dates; the presenter keeps only their UTC time of day.
		mPresenter.onButtonAcceptClick(hourPickerStart.getDate(), hourPickerEnd.getDate());
	}

	@OnClick(R.id.button_cancel)
	public void onButtonCancelClick() {
		mPresenter.onButtonCancelClick();
	}

	@Override
	public void exit() {
		dismiss();
	}
	
	@Override
	public boolean isWrapContent() {
		return true;
	}

	@Override
	public void setTimeStart(LocalTime timeStart) {
		// Turns the time of day into a moment on 1 January 1970 UTC, which the UTC picker shows as
		// the same clock time.
		hourPickerStart.setDefaultDate(new Date(timeStart.getMillisOfDay()));
	}

	@Override
	public void setTimeEnd(LocalTime timeEnd) {
		hourPickerEnd.setDefaultDate(new Date(timeEnd.getMillisOfDay()));
	}

	@Override
	public void setMinutesStep(int minutesStep) {
		// Only a step from 1 to 59 shows the minute wheel with that step size; 0, negative or 60
		// and above hide minutes, leaving whole hours.
		if (minutesStep > 0 && minutesStep < 60) {
			hourPickerStart.setDisplayMinutes(true);
			hourPickerEnd.setDisplayMinutes(true);
			hourPickerStart.setStepSizeMinutes(minutesStep);
			hourPickerEnd.setStepSizeMinutes(minutesStep);
		} else {
			hourPickerStart.setDisplayMinutes(false);
			hourPickerEnd.setDisplayMinutes(false);			
		}
	}
}
