/*
 * Reports device state: OS and app versions, free memory, network details, last print error, time
 * zone and clock.
 */
package ru.evvitra.pos.data.remote.model;

public class DeviceStatus {
    public String androidVersion;
    public String appVersion;

    public String availableInternalMemorySize;

    public String availableExternalMemorySize; //SD

    public String ipAddress;
    public String wifiName;
    public String wifiLevel;
    public String lastPrintError;
    public int    timeZone;
    /**
     * Boxed Boolean, so it may be null, unlike the primitive fields around it.
     */
    public Boolean      isCheckRound;

    public String   timeString;
    public long     time;
}
