/*
 * Supplies printers by driver type or as a list, and releases them on close.
 */
package ru.evvitra.pos.service.print;

import java.util.List;

import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.devices.print.Printer;

public interface PrinterFactory {

    Printer getInstanceByDeviceType(DeviceDriverInfo deviceDriverInfo);

    List<Printer> getInstance();

    void close();
}
