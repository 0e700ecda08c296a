/*
 * Date bounds from and to, stored as unparsed strings.
 */
package ru.evvitra.core.data.bo.promo.condition;

public class DateConditionPart extends BaseConditionPart {
    public String from;
    public String to;
}
