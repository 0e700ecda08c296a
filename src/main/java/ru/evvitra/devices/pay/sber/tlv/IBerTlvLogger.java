/*
 * Debug logging callback taking a format string with arguments, plus an enabled check.
 */
package ru.evvitra.devices.pay.sber.tlv;

public interface IBerTlvLogger {

    void debug(final String fmt, final Object... args);

    boolean isDebugEnabled();
}
