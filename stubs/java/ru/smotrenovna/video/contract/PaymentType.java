// Stand-in for the video-analytics event contract (ru.smotrenovna.video.contract), which is not served.
package ru.smotrenovna.video.contract;

public enum PaymentType {
    UNKNOWN,
    CASH,
    ELECTRON,
    ADVANCE,
    CREDIT,
    COUNTEROFFER
}
