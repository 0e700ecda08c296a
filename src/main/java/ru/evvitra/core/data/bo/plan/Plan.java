/*
 * Serializable header of a plan: its id, name, settings, start time, last update time and
 * list-planning flag.
 */
package ru.evvitra.core.data.bo.plan;

import java.io.Serializable;
import java.util.Date;

import ru.evvitra.core.data.bo.plan.stumps.PlanSettings;

public class Plan implements Serializable {
    public String planId;

    public String name;

    public PlanSettings settings;

    public Date startTime;

    public Date lastUpdated;

    public boolean isListPlanning;
}
