package ru.evvitra.devices.exceptions;

/**
 * Тип ошибки печати
 */
public enum PrintExceptionType {
    /**
     * Не удается установить связь с устройством
     */
    ERROR_CONNECTION,

    /**
     * Смена истекла
     */
    ERROR_SHIFT_EXPIRED,

    /**
     * Недостаточно наличных в кассе
     */
    ERROR_NO_CASH,

    /**
     * На фискальнике закончилась бумага
     */
    ERROR_NO_PAPER,

    /**
     * Прочая ошибка печати
     */
    ETC
}
