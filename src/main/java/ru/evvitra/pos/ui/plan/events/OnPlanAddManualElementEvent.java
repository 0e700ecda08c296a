/*
 * Event object pairing a step id with a list of item strings; both fields are final, and the list
 * reference is stored exactly as passed in.
 */
package ru.evvitra.pos.ui.plan.events;

import java.util.List;

import lombok.ToString;

@ToString
public class OnPlanAddManualElementEvent {
    public final String stepId;
    public final List<String> items;

    public OnPlanAddManualElementEvent (String stepId, List<String> items) {
        this.stepId = stepId;
        this.items = items;
    }
}
