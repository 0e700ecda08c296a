/*
 * Enumerates month and day, stored as MovePossibilitiesCondition.period next to periodCount.
 */
package ru.evvitra.core.data.bo.loyalty.conditions;

public enum ConditionPeriodType {
    month, day
}
