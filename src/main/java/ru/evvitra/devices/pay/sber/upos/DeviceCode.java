/*
 * Enumerates device codes as single bytes, with a linear reverse lookup from a byte to its
 * constant.
 */
package ru.evvitra.devices.pay.sber.upos;

public enum DeviceCode {
    NotUsed(0x00),
    Printer(0x03),
    Lan(0x19),
    Beeper(0x20),
    PingInfo(0x27),
    RebootNotification(0x29),
    Device_05(0x05),
    WaitTimer(0x2d);

    private final byte code;

    DeviceCode(int val) {
        code = (byte) val;
    }

    /**
     * Scans all constants; a byte that matches none raises a checked Exception instead of
     * returning null.
     */
    public static DeviceCode getDeviceCode(byte val) throws Exception {
        for (DeviceCode deviceCode: DeviceCode.values()) {
            if (val == deviceCode.getCode()) return deviceCode;
        }
        throw new Exception(String.format("Unallowable device code: %c", val));
    }

    public byte getCode() {
        return code;
    }
}
