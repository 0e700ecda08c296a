/*
 * Immutable bundle of printing options: printer line length, empty line count, slip count type,
 * order receipt count and whether the header and footer are kept.
 */
package ru.evvitra.devices.print;

import ru.evvitra.core.data.bo.enums.SlipsCountType;

public class PrintSettings {
    public final int printerLineLength;
    public final int emptyLinesCount;
    public final SlipsCountType slipsCountType;
    public final int orderReceiptsCount;
    public final boolean isKeepHeaderAndFooter;

    /**
     * Arguments are stored as given, without any checks.
     */
    public PrintSettings(int printerLineLength, int emptyLinesCount, SlipsCountType slipsCountType, int orderReceiptsCount, boolean isKeepHeaderAndFooter) {
        this.printerLineLength = printerLineLength;
        this.emptyLinesCount = emptyLinesCount;
        this.slipsCountType = slipsCountType;
        this.orderReceiptsCount = orderReceiptsCount;
        this.isKeepHeaderAndFooter = isKeepHeaderAndFooter;
    }
}
