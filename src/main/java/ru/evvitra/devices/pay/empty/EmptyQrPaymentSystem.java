/*
 * Virtual payment system reported as TERMINAL_INTEGRATION. Each payment, refund and shift close
 * succeeds at once through the stored callback with the unchanged context, and init, cancel and
 * close do nothing.
 */
package ru.evvitra.devices.pay.empty;

import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.devices.pay.PayCallback;
import ru.evvitra.devices.pay.PayContext;
import ru.evvitra.devices.pay.PaymentSystem;

public class EmptyQrPaymentSystem extends PaymentSystem {

    /**
     * Null until setCallback is called; operations called before that throw NullPointerException.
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
        // This type, rather than CASH, is the only difference from EmptyPaymentSystem; both return
        // true from isVirtual.
        return PaymentSystemType.TERMINAL_INTEGRATION;
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isVirtual() {
        return true;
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
