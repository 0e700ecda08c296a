// Stand-in for the video-analytics event contract (ru.smotrenovna.video.contract), which is not served.
package ru.smotrenovna.video.contract;

import java.math.BigDecimal;

public class PaymentInfo {
    public BigDecimal value;
    public PaymentType paymentType;
    public String appName;
}
