package ru.evvitra.core.data.bo.enums;

/**
 * just_show and required also exist in TimeShiftWorkTimeType, but the two enums are separate types
 * and never compare equal.
 */
public enum TimeShiftShowClocksType {
    by_motivation, //по мотивации
    just_show, //просто показать часы
    required //требовать показать часы
}
