/*
 * Enumerates the four device instructions, open, read, write and close, as byte codes 1 to 4.
 */
package ru.evvitra.devices.pay.sber.upos;

public enum DeviceInstruction {
    Open(0x01),
    Read(0x02),
    Write(0x03),
    Close(0x04);

    private final byte code;

    DeviceInstruction(int i) {
        code = (byte) i;
    }

    /**
     * Any byte outside 1 to 4 matches no constant and throws a checked Exception.
     */
    public static DeviceInstruction getInstruction(byte val) throws Exception {
        for (DeviceInstruction deviceInstruction: DeviceInstruction.values()) {
            if (val == deviceInstruction.getCode()) return deviceInstruction;
        }
        throw new Exception(String.format("Unallowable instruction: %c", val));
    }

    public byte getCode() {
        return code;
    }
}
