/*
 * Lists four tag sources: Icc, Terminal, Issuer and Unknown.
 */
package ru.evvitra.devices.pay.sber.upos;

public enum TagSource {
    Icc,
    Terminal,
    Issuer,
    Unknown
}
