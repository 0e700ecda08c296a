package ru.evvitra.core.data.bo.enums;

public enum TimeShiftWorkTimeType {
    not_show, //не показывать
    just_show, //просто показывать
    required //Требовать
}
