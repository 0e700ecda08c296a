/*
 * Integer codes for two report kinds: X uses 10, Z uses 0.
 */
package ru.evvitra.devices.print.titan.api.model;

public interface ReportType {
    int X_REPORT = 10;
    int Z_REPORT = 0;
}
