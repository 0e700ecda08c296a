/*
 * Two packing kinds, PIECE and DRY, with no extra data.
 */
package ru.evvitra.core.data.bo.enums;

public enum PackingType {
    PIECE,
    DRY
}
