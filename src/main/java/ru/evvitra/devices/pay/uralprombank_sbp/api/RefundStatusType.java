/*
 * States a refund can report in RefundRes.refundStatus.
 */
package ru.evvitra.devices.pay.uralprombank_sbp.api;

public enum RefundStatusType {
    IN_PROGRESS,
    ERROR,
    PAID
}
