package ru.evvitra.pos.data.remote.model.promo.condition;

/**
 * Time-of-day bounds as raw strings, kept apart from the date range.
 */
public class TimeConditionPartDto extends BaseConditionPartDto {

    //Время начала периода
    public String from;

    //Время окончания периода
    public String to;
}
