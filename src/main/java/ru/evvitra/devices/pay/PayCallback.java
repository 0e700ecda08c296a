package ru.evvitra.devices.pay;

import ru.evvitra.devices.exceptions.PayException;

/**
 * Обработчик событий карточной транзакции
 */
public interface PayCallback {

    /**
     * Вернулся ошибка на какой-то из операции
     */
    void onError(PayContext context, PayException e);

    /**
     * Изменение статуса операции
     */
    void onStatusChange(PayContext context, String status, int code, boolean isPinPad);

    /**
     * Потеряно состояние платежной системы
     */
    void onStateLost(PayContext context);

    /**
     * Пришёл QR код
     */
    void onQrReady(String qrData, String qrDataYandex);

    /**
     * Успешно
     */
    void onSuccess(PayContext context);
}
