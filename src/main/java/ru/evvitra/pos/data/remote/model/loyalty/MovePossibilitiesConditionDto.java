/*
 * One condition of a move possibility: an action type, have and need amounts as doubles, and a
 * period type with period_count bound to periodCount.
 */
package ru.evvitra.pos.data.remote.model.loyalty;

import com.google.gson.annotations.SerializedName;

import ru.evvitra.core.data.bo.loyalty.conditions.ConditionActionType;
import ru.evvitra.core.data.bo.loyalty.conditions.ConditionPeriodType;

public class MovePossibilitiesConditionDto {

    public ConditionActionType action;
    public double have;
    public double need;
    @SerializedName("period_count")
    public int periodCount;
    public ConditionPeriodType period;
}
