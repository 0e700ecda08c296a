/*
 * Holds a raw marking string with its gtin and serial parts, online and validity flags, request
 * id, timestamp and weight.
 */
package ru.evvitra.core.data.bo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class MarkingInfo implements Serializable {

    private String raw;
    private String gtin;
    private String serial;
    private boolean isOnline;
    private boolean isValid;
    private String reqId;
    private long reqTimestamp;
    private BigDecimal weight;

}
