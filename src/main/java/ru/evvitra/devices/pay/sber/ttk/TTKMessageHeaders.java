package ru.evvitra.devices.pay.sber.ttk;

/**
 * Two-byte values written after the length prefix for TTK2 and TTK3. A response must carry the
 * matching _RES value or parse rejects it.
 */
public interface TTKMessageHeaders {
    // For requests
    short TTK2_REQ = (short) 0x96f2;
    // For responses
    short TTK2_RES = (short) 0x97f2;
    // For requests
    short TTK3_REQ = (short) 0x96f3;
    // For responses
    short TTK3_RES = (short) 0x97f3;
}
