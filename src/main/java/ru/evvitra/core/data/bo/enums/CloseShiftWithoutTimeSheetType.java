/*
 * Three-way choice, ALLOWED, ASK or FORBIDDEN, for closing a shift without a time sheet.
 */
package ru.evvitra.core.data.bo.enums;

public enum CloseShiftWithoutTimeSheetType {
    ALLOWED, ASK, FORBIDDEN
}
