/*
 * Result of the refund and refundInfo calls: status, code and amount.
 */
package ru.evvitra.devices.pay.uralprombank_sbp.api;

public class RefundRes {
    public RefundStatusType refundStatus;
    public String code;
    public double amount;
}
