package ru.evvitra.pos.service.usb;

/**
 * Watches USB devices being plugged in and out and tells the device services, which then reopen
 * their drivers (DeviceConnectedEvent / DeviceDisconnectedEvent).
 */
public interface UsbDevicesService {
}
