/*
 * Four states for a whole order, from CREATED to COMPLETED or REJECTED.
 */
package ru.evvitra.core.data.bo.orders;

public enum OrderStatus {
    CREATED,
    ASSEMBLED,
    COMPLETED,
    REJECTED
}
