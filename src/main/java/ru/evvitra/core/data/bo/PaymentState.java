/*
 * Lifecycle states a payment record can carry.
 */
package ru.evvitra.core.data.bo;

public enum PaymentState {
    CREATED,
    ERROR,
    SUCCESS,
    RETURNED
}
