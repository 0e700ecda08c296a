/*
 * Mutable counters and flags for one check round, filled in by the presenter and read by the
 * fragment's showResult. Only neededScanCount is set at construction; the counts start at zero and
 * the flags at false.
 */
package ru.evvitra.pos.ui.marking.check;

public class ScannerCheckResult {

    public int successScanCount;
    public int scanCount;
    public int neededScanCount;
    public boolean gsDividerSuccess;
    public boolean isSuccess;

    public ScannerCheckResult(int neededScanCount) {
        this.neededScanCount = neededScanCount;
    }
}
