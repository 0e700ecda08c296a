/*
 * One program's move option: program_name and move_condition map to camelCase fields, and the
 * conditions list holds MovePossibilitiesConditionDto entries.
 */
package ru.evvitra.pos.data.remote.model.loyalty;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.evvitra.core.data.bo.loyalty.conditions.MoveConditionType;

public class MovePossibilitiesDto {

    @SerializedName("program_name")
    public String programName;
    @SerializedName("move_condition")
    public MoveConditionType moveCondition;
    public List<MovePossibilitiesConditionDto> conditions;
}
