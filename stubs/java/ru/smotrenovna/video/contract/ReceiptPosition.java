// Stand-in for the video-analytics event contract (ru.smotrenovna.video.contract), which is not served.
package ru.smotrenovna.video.contract;

import java.math.BigDecimal;

public class ReceiptPosition {
    public String productId;
    public String productCode;
    public String name;
    public String measureName;
    public BigDecimal quantity;
    public String barcode;
    public String mark;
    public BigDecimal alcoholByVolume;
    public Long alcoholProductKindCode;
    public BigDecimal tareVolume;
    public BigDecimal productPrice;
    public BigDecimal positionPrice;
    public BigDecimal positionPriceWithoutDiscounts;
    public BigDecimal positionDiscount;
}
