/*
 * Protocol variants: TTK2 and TTK3 add a two-byte header after the length, while TTK1 has none.
 */
package ru.evvitra.devices.pay.sber.ttk;

public enum TTKMessageType {
    TTK1,
    TTK2,
    TTK3,
}
