/*
 * Event carrying a changed PlanElement and an optional reason string; the one-argument constructor
 * leaves reason null, and Lombok's toString prints both public, mutable fields.
 */
package ru.evvitra.pos.ui.plan.events;

import lombok.ToString;
import ru.evvitra.core.data.bo.plan.PlanElement;

@ToString
public class OnPlanElementChangeEvent {
    public PlanElement planElement;
    public String reason;

    public OnPlanElementChangeEvent (PlanElement planElement) {
        this.planElement = planElement;
    }

    public OnPlanElementChangeEvent (PlanElement planElement, String reason) {
        this.planElement = planElement;
        this.reason = reason;
    }
}
