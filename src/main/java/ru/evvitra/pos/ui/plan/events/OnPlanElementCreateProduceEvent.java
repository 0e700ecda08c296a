/*
 * Event carrying a PlanElement with an optional PlanRejectReason and a flag for applying the
 * choice to all of today.
 */
package ru.evvitra.pos.ui.plan.events;

import lombok.ToString;
import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.pos.ui.plan.reason.PlanRejectReason;

@ToString
public class OnPlanElementCreateProduceEvent {
    public PlanElement planElement;
    public PlanRejectReason reason;
    public boolean isApplyToAllToday;

    /**
     * Leaves reason null and isApplyToAllToday false, which are the Java defaults for unset
     * fields.
     */
    public OnPlanElementCreateProduceEvent (PlanElement planElement) {
        this.planElement = planElement;
    }

    public OnPlanElementCreateProduceEvent (PlanElement planElement, PlanRejectReason reason, boolean isApplyToAllToday) {
        this.planElement = planElement;
        this.reason = reason;
        this.isApplyToAllToday = isApplyToAllToday;
    }
}
