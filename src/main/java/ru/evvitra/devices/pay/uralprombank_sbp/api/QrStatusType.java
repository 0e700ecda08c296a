/*
 * Status values that QrInfoRes and RegQrRes can report for a QR code.
 */
package ru.evvitra.devices.pay.uralprombank_sbp.api;

public enum QrStatusType {
    INACTIVE,
    NEW,
    IN_PROGRESS,
    PAID,
    EXPIRED,
    CANCELLED
}
