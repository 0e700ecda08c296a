package ru.evvitra.pos.data.remote.model.promo.condition;

/**
 * Date bounds arrive as unparsed strings; either may be null when absent.
 */
public class DateConditionPartDto extends BaseConditionPartDto {

    //Дата начала периода
    public String from;

    //Дата окончания периода
    public String to;
}
