/*
 * Room type converters that store Joda LocalTime and LocalDate as ISO text and java.util.Date as
 * epoch milliseconds. Each direction turns null into null, so nullable columns keep their nulls.
 */
package ru.evvitra.pos.data.db.model;

import java.util.Date;

import androidx.room.TypeConverter;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class TimeTypeConverters {

    @TypeConverter
    public static LocalTime fromTimestamp(String value) {
        // Reads back the text that dateToTimestamp writes, such as 09:30:00.000.
        return value == null ? null : LocalTime.parse(value);
    }

    @TypeConverter
    public static String dateToTimestamp(LocalTime value) {
        return value == null ? null : value.toString();
    }

    @TypeConverter
    public static LocalDate fromLocalDate(String value) {
        return value == null ? null : LocalDate.parse(value);
    }

    @TypeConverter
    public static String dateToLocalDate(LocalDate value) {
        return value == null ? null : value.toString();
    }

    @TypeConverter
    public static Date toDate(Long dateLong) {
        // The stored value is milliseconds since the epoch, so 0 becomes the epoch instant itself.
        return dateLong == null ? null : new Date(dateLong);
    }

    @TypeConverter
    public static Long fromDate(Date date) {
        return date == null ? null : date.getTime();
    }
}
