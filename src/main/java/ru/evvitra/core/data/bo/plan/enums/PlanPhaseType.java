/*
 * Four plan phase values, with NOT_STARTED declared first at ordinal 0.
 */
package ru.evvitra.core.data.bo.plan.enums;

public enum PlanPhaseType {
    NOT_STARTED,
    NOT_PLAN,
    REJECT,
    SUCCESS
}
