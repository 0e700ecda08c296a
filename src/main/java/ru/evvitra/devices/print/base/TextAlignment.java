/*
 * Horizontal placement of a TextPosition within a printer row.
 */
package ru.evvitra.devices.print.base;

public enum TextAlignment {
    left, center, right;
}
