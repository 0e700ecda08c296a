// Stand-in for the video-analytics event contract (ru.smotrenovna.video.contract), which is not served.
package ru.smotrenovna.video.contract;

import java.math.BigDecimal;

/** The position an event is about and how much its quantity changed. */
public class CurrentPositionInfo {
    public ReceiptPosition position;
    public BigDecimal quantityDelta;
}
