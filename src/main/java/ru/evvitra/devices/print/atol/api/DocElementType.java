/*
 * Four element kinds, each matching the type field of one DocElement subclass.
 */
package ru.evvitra.devices.print.atol.api;

public enum DocElementType {
    position, text, barcode, userAttribute
}
