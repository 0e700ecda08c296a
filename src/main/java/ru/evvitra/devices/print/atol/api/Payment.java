package ru.evvitra.devices.print.atol.api;

public class Payment {
    /**
     * Если в массиве payments все типы платежей равны 0,
     * то печатается нефискальный чек с итогом 0 рублей.
     */
    public PaymentsTypes type;
    public double sum;

    /**
     * Sum is stored as given; zero is allowed, see the note on type.
     */
    public Payment(PaymentsTypes type, double sum) {
        this.type = type;
        this.sum = sum;
    }
}
