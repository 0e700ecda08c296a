/*
 * Four correction kinds; Correction defaults to sellCorrection.
 */
package ru.evvitra.devices.print.atol.api;

public enum CorrectionType {
    sellCorrection, buyCorrection, sellReturnCorrection, buyReturnCorrection
}
