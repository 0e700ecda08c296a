/*
 * Holds run-screen result codes; getResultMsb gives a code as four bytes, low byte first.
 */
package ru.evvitra.devices.pay.sber.upos;

public enum UposRunScreenResult {
    Continue(0x00002009);

    private final long result;
    UposRunScreenResult(long result) {
        this.result = result;
    }

    public byte[] getResultMsb() {
        return UposUtils.convertLongMsb(result);
    }
}
