/*
 * Three-way choice ALWAYS, NEWER or ASK for turning semis into raw during inventory.
 */
package ru.evvitra.core.data.bo.enums;

public enum InventorySemisToRawType {
    ALWAYS, NEWER, ASK
}
