/*
 * Time helpers. The current time comes from MuTime, falling back to the device clock, and dates
 * are formatted and parsed with Joda-Time using fixed display patterns and the server's yyyy-MM-dd
 * patterns. The formatters are built once as static constants and shared by every method. The
 * formatting methods turn a null input into an empty string, and the server parser accepts a value
 * with or without a time part.
 */
package ru.evvitra.pos.utils;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

import ru.evvitra.core.data.bo.enums.TimeShiftRoundType;
import ru.evvitra.pos.utils.mutime.MuTime;

import timber.log.Timber;

public class TimeUtils {

	private static final String SIMPLE_TIME_FORMAT = "HH:mm";
    private static final String WEEK_FORMAT = "dd.MM";
    public static final String SIMPLE_DATE_FORMAT = "dd.MM.yyyy";
	private static final String SIMPLE_DATE_TIME_FORMAT = "dd.MM.yy HH:mm";
    private static final String SIMPLE_DATE_TIME_SECONDS_FORMAT = "dd.MM.yy HH:mm:ss";
    private static final String SERVER_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd";

	private static final DateTimeFormatter timeFormatter = DateTimeFormat.forPattern(SIMPLE_TIME_FORMAT);
	public static final DateTimeFormatter weekFormatter = DateTimeFormat.forPattern(WEEK_FORMAT);
    private static final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern(SIMPLE_DATE_FORMAT);
    private static final DateTimeFormatter simpleDateTimeFormatter = DateTimeFormat.forPattern(SIMPLE_DATE_TIME_FORMAT);
    public static final DateTimeFormatter serverDateTimeFormatter = DateTimeFormat.forPattern(SERVER_DATE_TIME_FORMAT);
    public static final DateTimeFormatter serverDateFormatter = DateTimeFormat.forPattern(SERVER_DATE_FORMAT);
    private static final DateTimeFormatter simpleDateTimeSecondsFormatter = DateTimeFormat
            .forPattern(SIMPLE_DATE_TIME_SECONDS_FORMAT);

    /**
     * Any exception from MuTime is logged and the device clock is used instead, so callers always
     * get a value.
     */
    public static long getNowMillis() {
        try {
            return MuTime.now();
        } catch (Exception e) {
            Timber.e(e);
            return System.currentTimeMillis();
        }
    }

    /**
     * Duration.toPeriod keeps whole hours without splitting off days, and seconds are not printed,
     * so 90 minutes gives "1 ч. 30 м.".
     */
    public static String humanReadableFormat(Duration duration) {
        return new PeriodFormatterBuilder()
                .appendHours().appendSuffix(" ч. ")
                .appendMinutes().appendSuffix(" м.")
                .toFormatter()
                .print(duration.toPeriod());
    }

    public static DateTime getNow() {
        // Built in the default time zone from the MuTime-based millis.
        return new DateTime(TimeUtils.getNowMillis());
    }

    public static DateTime getNowWithTz(DateTimeZone tz) {
        // Same instant; only the zone used for the fields changes.
        return getNow().withZone(tz);
    }

    public static String timeToString(DateTime date) {
        if (date == null) {
            return "";
        }
        return timeFormatter.print(date);
    }

    public static String localTimeToString(LocalTime date) {
        if (date == null) {
            return "";
        }
        return timeFormatter.print(date);
    }

    /**
     * Hours are shown only when there is at least one: 3725 gives "01:02:05" and 125 gives
     * "02:05".
     */
    public static String formatSeconds(long secs) {
        long hours = secs / 3600,
                remainder = secs % 3600,
                minutes = remainder / 60,
                seconds = remainder % 60;

        return (hours > 0 ? String.format("%02d:", hours) : "")
                + (String.format("%02d:%02d", minutes, seconds));
    }

    public static int timeShiftRoundToMinutesStep(TimeShiftRoundType timeShiftRoundType) {
        // Null, and any constant not matched below, gives a 15-minute step.
        if (timeShiftRoundType == null) return 15;
        switch (timeShiftRoundType) {
            case m1:
                return 1;
            case m5:
                return 5;
            case m30:
                return 30;
            case h1:
                return 60;
        }
        return 15;
    }

    public static String durationToString(Duration date) {
        if (date == null) return "";
        // Shows hours and minutes only; seconds are dropped and hours do not wrap at 24, so 26 h 5
        // min gives "26:05".
        return String.format("%02d:%02d", date.toPeriod().getHours(), date.toPeriod().getMinutes());
    }

    public static Date parseServerDate(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // Only empty input gives null here; a string that fails both patterns throws
        // IllegalArgumentException from parseServerDateTime.
        DateTime date = parseServerDateTime(str);
        return date != null ? date.toDate() : null;
    }

    /**
     * Empty or null input gives null. Both patterns parse in the default zone, so a date without a
     * time becomes the start of that day.
     */
    public static DateTime parseServerDateTime(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            // сначала пробуем распарсить дату со временем
            return TimeUtils.serverDateTimeFormatter.parseDateTime(str);
        } catch (IllegalArgumentException e) {
            try {
                // потом пробуем без времени
                return TimeUtils.serverDateFormatter.parseDateTime(str);
            } catch (IllegalArgumentException e2) {
                // в крайнем случае пробрасываем оба исключения
                IllegalArgumentException ex = new IllegalArgumentException();
                ex.addSuppressed(e);
                ex.addSuppressed(e2);
                throw ex;
            }
        }
    }

    public static String dateToString(Date date) {
        if (date == null) {
            return "";
        }
        // Printing raw millis uses the formatter's default zone, while the DateTime overloads
        // print in the value's own zone.
        return dateFormatter.print(date.getTime());
    }

    public static String dateToString(DateTime date) {
        if (date == null) {
            return "";
        }
        return dateFormatter.print(date);
    }

    public static String simpleDateToString(DateTime date) {
        if (date == null) {
            return "";
        }
        return simpleDateTimeFormatter.print(date);
    }

    public static String simpleDateToStringWithSeconds(DateTime date) {
        if (date == null) {
            return "";
        }
        return simpleDateTimeSecondsFormatter.print(date);
    }

    public static String simpleDateToString(Date date) {
        if (date == null) {
            return "";
        }
        return simpleDateTimeFormatter.print(date.getTime());
    }

    public static int getCurrentDay() {
        Calendar c = Calendar.getInstance();
        // Calendar counts Sunday as 1, so subtracting 1 gives Sunday 0, which becomes 7: Monday is
        // 1 and Sunday is 7.
        int day = c.get(Calendar.DAY_OF_WEEK) - 1;
        return day == 0 ? 7 : day;
    }
}
