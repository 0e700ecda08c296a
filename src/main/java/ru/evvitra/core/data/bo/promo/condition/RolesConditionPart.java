/*
 * Condition part listing selected roles as strings, plus the inherited base fields.
 */
package ru.evvitra.core.data.bo.promo.condition;

import java.util.List;

public class RolesConditionPart extends BaseConditionPart {
    public List<String> selected;
}
