package ru.evvitra.devices.pay;

/**
 * Результат карточной операции
 */
public class PayResult {
}
