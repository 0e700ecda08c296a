package ru.evvitra.core.data.bo;

import java.io.Serializable;

import org.joda.time.Duration;
import org.joda.time.LocalTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Объект тайм-шита. Хранит отработанное время сотрудника.
 */
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Data
@ToString
public class TimeSheetPosition implements Serializable {

    /**
     * Ссылка на сотрудника
     */
    private User user;

    /**
     * Время начала выполнения работ
     */
    private LocalTime timeStart;

    /**
     * Время окончания выполнения работ
     */
    private LocalTime timeEnd;

    /**
     * Отработанное время
     */
    private Duration hours;
}
