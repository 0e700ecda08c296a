package com.alnolix.pclservice;

/**
 * Outcome of a file sharing operation, from the integer code the server returns (0 is success).
 */
public enum PCLFileSharingResult {
    SUCCESS(0),
    FAILURE(-1),
    NOT_CONNECTED(-2),
    FILE_NOT_FOUND(-3),
    UNKNOWN(Integer.MIN_VALUE);

    private final int code;

    PCLFileSharingResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The result with this code; codes without a name give UNKNOWN. */
    public static PCLFileSharingResult get(Integer code) {
        if (code != null) {
            for (PCLFileSharingResult result : values()) {
                if (result.code == code) {
                    return result;
                }
            }
        }
        return UNKNOWN;
    }
}
