/*
 * Client condition holding a type, selected string ids and a birthday window; unlike its sibling
 * parts, it does not extend BaseConditionPart.
 */
package ru.evvitra.core.data.bo.promo.condition;

import java.io.Serializable;
import java.util.List;

import ru.evvitra.core.data.bo.enums.promo.ClientsConditionPartType;

public class ClientsConditionPart implements Serializable {

    public ClientsConditionPartType type;
    public List<String> selected;

    public boolean forBirthday;
    /**
     * Plain int day counts, with no range check here.
     */
    public int birthdayDaysBefore;
    public int birthdayDaysAfter;

}
