/*
 * Body sent by the refund call; amount is a plain double.
 */
package ru.evvitra.devices.pay.uralprombank_sbp.api;

public class RefundReq {
    public String refundId;
    public String order;
    public String paymentDetails;
    public double amount;
}
