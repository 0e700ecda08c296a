/*
 * Condition part with a list of selected Integer values.
 */
package ru.evvitra.core.data.bo.promo.condition;

import java.util.List;

public class DowConditionPart extends BaseConditionPart {
    public List<Integer> selected;
}
