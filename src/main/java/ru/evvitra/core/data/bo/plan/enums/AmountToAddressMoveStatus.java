/*
 * Two states, NEW and MOVED, with no fields or behaviour attached.
 */
package ru.evvitra.core.data.bo.plan.enums;

public enum AmountToAddressMoveStatus {
    NEW,
    MOVED
}
