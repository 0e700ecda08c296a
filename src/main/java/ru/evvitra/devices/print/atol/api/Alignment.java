/*
 * Three horizontal placements; text elements default to left and barcodes to center.
 */
package ru.evvitra.devices.print.atol.api;

public enum Alignment {
    left, center, right
}
