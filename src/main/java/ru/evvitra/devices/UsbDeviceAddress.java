/*
 * Immutable USB connection parameters: vendor id, product id and a name, all fixed at
 * construction.
 */
package ru.evvitra.devices;

/**
 * Параметры подключения USB устройства
 */
public class UsbDeviceAddress {

    public final int vendorId;
    public final int productId;
    public final String name;

    public UsbDeviceAddress(int vendorId, int productId, String name) {
        this.vendorId = vendorId;
        this.productId = productId;
        this.name = name;
    }

    @Override
    public String toString() {
        // The ids print in decimal, so vendorId 10, productId 20 and name "pad" give "10:20 pad".
        return String.format("%s:%s %s", vendorId, productId, name);
    }
}
