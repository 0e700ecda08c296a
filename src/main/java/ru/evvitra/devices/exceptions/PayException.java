/*
 * Checked payment-system error, with or without a message.
 */
package ru.evvitra.devices.exceptions;

/**
 * Ошибка платежной системы
 */
public class PayException extends Exception {

    public PayException() {
        super();
    }

    public PayException(String error) {
        super(error);
    }
}
