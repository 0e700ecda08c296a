/*
 * Three status levels whose ordinals run GOOD 0, WARNING 1, ERROR 2.
 */
package ru.evvitra.core.data.bo.plan.enums;

public enum GoodnessStatus {
    GOOD,
    WARNING,
    ERROR
}
