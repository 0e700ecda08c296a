/*
 * Two plan element kinds, RESOURCE and PRODUCE, with no behaviour.
 */
package ru.evvitra.core.data.bo.plan.enums;

public enum PlanElementType {
    RESOURCE,
    PRODUCE
}
