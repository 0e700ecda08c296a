/*
 * Three acceptance states for an employee: accepted, not accepted, or not yet viewed.
 */
package ru.evvitra.core.data.bo.enums;

public enum EmployeeAccept {
    ACCEPTED,
    NONE_ACCEPTED,
    NOT_VIEWED;
}
