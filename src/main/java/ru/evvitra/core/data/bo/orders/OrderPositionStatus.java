/*
 * Two states for a single order position, CREATED and COMPLETED.
 */
package ru.evvitra.core.data.bo.orders;

public enum  OrderPositionStatus {
    CREATED,
    COMPLETED
}
