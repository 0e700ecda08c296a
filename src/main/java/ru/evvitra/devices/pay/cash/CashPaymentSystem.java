/*
 * Cash payment system that needs no device. Payment, refund and shift close each report success at
 * once through the stored callback and leave the context unchanged, while init, cancel and close
 * do nothing.
 */
package ru.evvitra.devices.pay.cash;

import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.devices.pay.PayCallback;
import ru.evvitra.devices.pay.PayContext;
import ru.evvitra.devices.pay.PaymentSystem;

public class CashPaymentSystem extends PaymentSystem {

    /**
     * Set by setCallback; until then, payment, payback and closeShift throw NullPointerException.
     */
    private PayCallback payCallback;

    @Override
    public boolean isTcp() {
        return false;
    }

    @Override
    public void init() {

    }

    @Override
    public void payment(PayContext context) {
        payCallback.onSuccess(context);
    }

    @Override
    public void cancelCurrentOperation() {

    }

    @Override
    public PaymentSystemType getPaymentSystemType() {
        return PaymentSystemType.CASH;
    }

    @Override
    public void close() {

    }

    @Override
    public void setCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    @Override
    public void payback(PayContext context) {
        payCallback.onSuccess(context);
    }

    @Override
    public void closeShift(PayContext context) {
        payCallback.onSuccess(context);
    }
}
