/*
 * A serializable plan step with its time window, category, phase and calculation data. The
 * transient flags hold runtime state; Java serialization and Gson's default settings skip them, so
 * they come back as defaults rather than saved values. isStartTimeControl() depends only on
 * whether start has text.
 */
package ru.evvitra.core.data.bo.plan;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Date;

import ru.evvitra.core.data.bo.plan.enums.PlanPhaseType;

public class PlanStep implements Serializable {
    public String id;

    public String name;

    public String start;
    /**
     * Only the end time has a default; start is null on a new step, so start-time control is off
     * until it is set.
     */
    public String end = "18:00";

    public String categoryId;
    public double volume;

    public PlanPhaseType phase = PlanPhaseType.NOT_STARTED;

    public int deficitSku;

    public boolean noDocument;

    public String planId;

    public int waitDeficitMin;

    public boolean needSound;

    /**
     * Not transient, so unlike the flags below it is kept when the step is serialized.
     */
    public boolean soundPlayed = false;

    public String deviceLogId;

    public Date calculateTime;

    public boolean isStartPressed = false;

    public Date lastUpdateTime;

    public String comment;

    public String oaTagId;

    public transient boolean isDone = false;
    public transient boolean isInProcess = false;

    public transient boolean isBlocked = false;

    public transient boolean isStartLate = false;

    public transient boolean isEndLate = false;

    public transient int currentDeficitCount;

    public boolean isStartTimeControl(){
        // TextUtils.isEmpty is true for both null and "", so either value turns start-time control
        // off.
        return !TextUtils.isEmpty(start);
    }

}
