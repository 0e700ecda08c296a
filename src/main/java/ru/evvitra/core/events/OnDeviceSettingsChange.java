package ru.evvitra.core.events;

/**
 * Сообщение о необходимости обновить параметры устройств
 */
public class OnDeviceSettingsChange {
}
