/*
 * Carries the receipt and payment of one card operation into PaymentSystem methods and back
 * through PayCallback. isSameShift is its only mutable field and starts as true.
 */
package ru.evvitra.devices.pay;

import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.Receipt;

/**
 * Контекст платежа
 */
public class PayContext {
    public final Receipt receipt;
    public final Payment payment;
    public boolean isSameShift = true;

    public PayContext(Receipt receipt, Payment payment) {
        this.receipt = receipt;
        this.payment = payment;
    }

    @Override
    public String toString() {
        return "PayContext(receipt=" + receipt + ", payment=" + payment + ", isSameShift=" + isSameShift + ")";
    }
}
