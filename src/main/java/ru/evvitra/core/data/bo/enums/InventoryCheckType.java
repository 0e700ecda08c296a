/*
 * Inventory check scope with three options: ALL, TOP or NO.
 */
package ru.evvitra.core.data.bo.enums;

public enum InventoryCheckType {
    ALL, TOP, NO
}
