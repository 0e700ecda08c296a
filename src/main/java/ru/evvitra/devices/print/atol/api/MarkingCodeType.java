/*
 * Three marking kinds; other is the default.
 */
package ru.evvitra.devices.print.atol.api;

public enum MarkingCodeType {
    other,
    egais20,
    egais30
}
