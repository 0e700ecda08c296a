package com.ru.ingenico.android.arcus2;

/**
 * Each callback receives the USB terminal that the event concerns.
 */
public interface OnUsbTerminalEventListener
{

    void onUsbTerminalAttached(UsbTerminal terminal);

    void onUsbTerminalDetached(UsbTerminal terminal);

    void onUsbTerminalPermissionNotGranted(UsbTerminal terminal);
}
