package ru.evvitra.devices;

/**
 * Исключение, вызываемое при отсутствии настроек устройства
 */
public class DeviceNotConfiguredException extends Exception {

}
