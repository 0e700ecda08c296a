/*
 * Two correction bases; Correction and FiscalDocument default to self.
 */
package ru.evvitra.devices.print.atol.api;

public enum CorrectionSelfType {
    self, instruction
}
