/*
 * Describes a plan: its id, its steps, timing settings and a list-planning flag, while
 * lastUpdated, startTime and name carry no key annotation.
 */
package ru.evvitra.pos.data.remote.model.production;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PlanDto implements Serializable {

    @SerializedName("plan_id")
    public String planId;

    /**
     * Starts as an empty list, so a plan whose JSON omits plan_steps still has a non-null list to
     * iterate.
     */
    @SerializedName("plan_steps")
    public List<PlanStepDto> planSteps = new ArrayList<PlanStepDto>();

    @SerializedName("settings")
    public PlanDto.Settings settings;

    @SerializedName("is_list_planning")
    public boolean isListPlanning;

    public Date lastUpdated;

    public Date startTime;

    public String name;

    /**
     * Integer limits for plan recalculation timing; each reads as 0 when its key is absent from
     * the JSON, and the class is Serializable so it travels with its PlanDto.
     */
    public static class Settings implements Serializable {
        @SerializedName("start_time_early")
        public int startTimeEarly;

        //сколько максимум может продолжаться цикл пересчета плана с начала
        @SerializedName("end_time_later")
        public int endTimeLater;

        //сколько раз расчитываем до достройки плана
        @SerializedName("amount_calc_steps")
        public int amountCalcSteps;

        @SerializedName("start_time_later")
        public int startTimeLater;
    }

}
