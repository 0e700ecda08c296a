/*
 * Integer priority levels, ordered from LOW (0) to HIGH (2).
 */
package ru.evvitra.core.data.bo;

public interface Priority {
    int LOW = 0;
    int MEDIUM = 1;
    int HIGH = 2;
}
