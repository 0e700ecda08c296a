/*
 * Holds one host and port pair that accepted a TCP connection during the scan.
 */
package ru.evvitra.pos.ui.settings.devices.scan;

public class DeviceAddressInfo {
    public String host;
    public Integer port;

    public DeviceAddressInfo(String host, Integer port) {
        this.host = host;
        this.port = port;
    }
}
