package ru.evvitra.devices.pay;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.PaymentSystemType;

/**
 * Абстрактная платежная система
 */
public abstract class PaymentSystem {

    /**
     * Device settings for this payment system; null until setDevice is called.
     */
    private Device device;

    // ========================================================================
    // =============================== Свойства ===============================
    // ========================================================================

    public void setDevice(Device device) {
        // Replaces any earlier device; passing null clears it.
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    // ========================================================================
    // =============================== Интерфейс ==============================
    // ========================================================================

    /**
     * Возвращает тип платежной системы
     */
    public abstract PaymentSystemType getPaymentSystemType();

    /**
     * true - устройство подключено через TCP/IP
     */
    public abstract boolean isTcp();

    /**
     * true - виртуальная платежная система
     */
    public boolean isVirtual() {
        // The base class reports a real device; subclasses override this to return true for a
        // virtual one.
        return false;
    }

    /**
     * Устанавливает обработчик событий
     */
    public abstract void setCallback(PayCallback payCallback);

    /**
     * Инициализирует платёжную систему
     */
    public abstract void init();

    /**
     * Закрытие всех соединений и уничтожение объектов
     */
    public abstract void close();

    /**
     * Прервать текущую операцию
     */
    public abstract void cancelCurrentOperation();

    /**
     * Эквайринг
     */
    public abstract void payment(PayContext ctx);

    /**
     * Возврат
     */
    public abstract void payback(PayContext ctx);

    /**
     * Закрытие смены
     */
    public abstract void closeShift(PayContext ctx);
}
