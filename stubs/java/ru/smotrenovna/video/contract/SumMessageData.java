// Stand-in for the video-analytics event contract (ru.smotrenovna.video.contract), which is not served.
package ru.smotrenovna.video.contract;

import java.math.BigDecimal;

/** A cash-in or cash-out document. */
public class SumMessageData {
    public String documentId;
    public String documentNum;
    public String documentIntNum;
    public BigDecimal total;
}
