/*
 * Enumerates or and and, stored as MovePossibility.moveCondition beside its conditions.
 */
package ru.evvitra.core.data.bo.loyalty.conditions;

public enum MoveConditionType {
    or, and
}
