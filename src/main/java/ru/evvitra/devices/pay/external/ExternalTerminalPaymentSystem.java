/*
 * Implements the payment system for a card terminal operated outside the app. payment, payback and
 * closeShift do no device work and report success at once to the stored callback with the same
 * context, while close, init and cancelCurrentOperation do nothing. setCallback must be called
 * before any of those three methods, because each calls the callback directly.
 */
package ru.evvitra.devices.pay.external;

import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.devices.pay.PayCallback;
import ru.evvitra.devices.pay.PayContext;
import ru.evvitra.devices.pay.PaymentSystem;

public class ExternalTerminalPaymentSystem extends PaymentSystem {

    private PayCallback payCallback;

    @Override
    public void payment(PayContext payment) {
        payCallback.onSuccess(payment);
    }

    @Override
    public PaymentSystemType getPaymentSystemType() {
        return PaymentSystemType.EXTERNAL_TERMINAL;
    }

    @Override
    public void setCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    @Override
    public void close() {
        //nop
    }

    @Override
    public void payback(PayContext p) {
        payCallback.onSuccess(p);
    }

    @Override
    public void closeShift(PayContext p) {
        payCallback.onSuccess(p);
    }

    @Override
    public void cancelCurrentOperation() {
        //nop
    }

    @Override
    public void init() {
        //nop
    }

    @Override
    public boolean isTcp() {
        return false;
    }
}
