/*
 * Holds one selectable reject reason as a public id plus display text, and the screen matches
 * reasons by id.
 */
package ru.evvitra.pos.ui.plan.reason;

public class PlanRejectReason {
    // id for 'Нет сырья' reason
    public static final String NO_RAW_REASON_ID = "1";

    public PlanRejectReason(String id, String reason) {
        this.id = id;
        this.reason = reason;
    }

    public String id;
    public String reason;
}
