// Stand-in for the SingleDateAndTimePicker library (com.github.florent37:singledateandtimepicker), which is not served.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * A time-of-day picker: an hour wheel and a minute wheel (minutes in steps, or hidden). The date
 * it returns is the default date's day at the chosen hour and minute, in the picker's time zone.
 */
public class SingleDateAndTimePicker extends LinearLayout {

    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private TimeZone timeZone = TimeZone.getDefault();
    private Date defaultDate = new Date();
    private int stepSizeMinutes = 1;
    private boolean isAmPm = false;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourPicker = new NumberPicker(context);
        minutePicker = new NumberPicker(context);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        addView(hourPicker);
        addView(minutePicker);
        updateMinuteValues(0);
        updateHourFormatter();
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
        setDefaultDate(defaultDate);
    }

    public void setIsAmPm(boolean isAmPm) {
        this.isAmPm = isAmPm;
        updateHourFormatter();
    }

    public void setDisplayMinutes(boolean displayMinutes) {
        minutePicker.setVisibility(displayMinutes ? VISIBLE : GONE);
    }

    public void setStepSizeMinutes(int stepSizeMinutes) {
        int minute = getMinute();
        this.stepSizeMinutes = Math.max(1, Math.min(60, stepSizeMinutes));
        updateMinuteValues(minute);
    }

    /**
     * Moves the wheels to the hour and minute of the date; minutes fall to the step below.
     */
    public void setDefaultDate(Date date) {
        defaultDate = date;
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTime(date);
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        updateMinuteValues(calendar.get(Calendar.MINUTE));
    }

    public Date getDate() {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTime(defaultDate);
        calendar.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        calendar.set(Calendar.MINUTE, minutePicker.getVisibility() == VISIBLE ? getMinute() : 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private int getMinute() {
        return minutePicker.getValue() * stepSizeMinutes;
    }

    private void updateMinuteValues(int minute) {
        int count = (59 / stepSizeMinutes) + 1;
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = String.format("%02d", i * stepSizeMinutes);
        }
        minutePicker.setDisplayedValues(null);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(count - 1);
        minutePicker.setDisplayedValues(values);
        minutePicker.setValue(Math.min(count - 1, minute / stepSizeMinutes));
    }

    private void updateHourFormatter() {
        hourPicker.setFormatter(value -> isAmPm
                ? ((value % 12 == 0) ? 12 : value % 12) + (value < 12 ? " AM" : " PM")
                : String.format("%02d", value));
    }
}
