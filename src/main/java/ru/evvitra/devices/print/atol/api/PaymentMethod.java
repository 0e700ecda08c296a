package ru.evvitra.devices.print.atol.api;

/**
 * Settlement sign of a position; DocElementPosition defaults to fullPayment and it must not be
 * null.
 */
public enum PaymentMethod {
    fullPrepayment, //полная предварительная оплата до момента передачи предмета расчёта
    prepayment, //частичная предварительная оплата до момента передачи предмета расчёта
    advance, //аванс
    fullPayment, //полная оплата в момент передачи предмета расчёта
    partialPayment, //частичная оплата предмета расчёта в момент его передачи с последующей оплатой в кредит
    credit, //передача предмета расчёта без его оплаты в момент его передачи с последующей оплатой в кредит
    creditPayment //оплата предмета расчёта после его передачи с оплатой в кредит (оплата кредита)
}
