/*
 * Sort direction for transfers queries, with the lowercase constant names asc and desc.
 */
package ru.evvitra.pos.data.remote.model;

public enum TransfersOrderType {
    asc,
    desc
}
