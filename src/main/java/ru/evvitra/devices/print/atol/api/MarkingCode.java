/*
 * Pairs a marking string with its kind.
 */
package ru.evvitra.devices.print.atol.api;

public class MarkingCode {
    public MarkingCodeType type;
    public String mark;

    public MarkingCode(MarkingCodeType type, String mark) {
        this.type = MarkingCodeType.other;
        this.mark = mark;
        // This second assignment replaces the default set above, so the field ends up as the given
        // type.
        this.type = type;
    }
}
