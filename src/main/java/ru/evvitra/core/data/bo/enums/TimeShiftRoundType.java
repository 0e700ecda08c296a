package ru.evvitra.core.data.bo.enums;

/**
 * Only the name is stored. No minute value is attached, so callers must map each step themselves.
 */
public enum TimeShiftRoundType {
    m1, //1 минута
    m5, //5 минут
    m15, //15 минут
    m30, //30 минут
    h1  //1 час
}
