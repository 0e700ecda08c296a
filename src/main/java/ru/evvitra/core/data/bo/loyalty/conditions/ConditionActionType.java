/*
 * Enumerates two constants, sum and visits, stored as MovePossibilitiesCondition.action.
 */
package ru.evvitra.core.data.bo.loyalty.conditions;

public enum ConditionActionType {
    sum, visits
}
