/*
 * Holds the eight values of one OISM answer as public final fields. MSPosSale builds an instance
 * in its callback only for an answer that differs from the empty default, and logs it through
 * toString.
 */
package ru.evvitra.devices.print.multisoft;

public class OismResult {
    /**
     * A nonzero value here or in processingResultCodes is enough for the callback to store the
     * result.
     */
    public final int checkResult;
    public final int processingResultCodes;
    /**
     * Compared with DEFAULT_OISM_TIME in MSPosSale; any other time also makes the callback store
     * the result.
     */
    public final String requestDateTime;
    public final String processingMode;
    public final String codeType;
    public final String oismResponse;
    public final String commodityId;
    public final String queryResult;

    @Override
    public String toString() {
        return "OismResult(" +
                "checkResult=" + checkResult +
                ", processingResultCodes=" + processingResultCodes +
                ", requestDateTime=" + requestDateTime +
                ", processingMode=" + processingMode +
                ", codeType=" + codeType +
                ", oismResponse=" + oismResponse +
                ", commodityId=" + commodityId +
                ", queryResult=" + queryResult +
                ')';
    }

    public OismResult(int checkResult, int processingResultCodes, String requestDateTime, String processingMode, String codeType, String oismResponse, String commodityId, String queryResult) {
        this.checkResult = checkResult;
        this.processingResultCodes = processingResultCodes;
        this.requestDateTime = requestDateTime;
        this.processingMode = processingMode;
        this.codeType = codeType;
        this.oismResponse = oismResponse;
        this.commodityId = commodityId;
        this.queryResult = queryResult;
    }
}
