/*
 * Names the ASCII control codes and the '#' sign, each held as a single byte.
 */
package ru.evvitra.devices.pay.sber.upos;

public enum AsciiCharacters {
    stx(0x02),
    etx(0x03),
    eot(0x04),
    ack(0x06),
    bel(0x07),
    nak(0x15),
    sharp(0x23);

    private final byte value;

    AsciiCharacters(int val) {
        this.value = (byte) val;
    }

    public byte getValue() {
        return this.value;
    }


}
