// Stand-in for the video-analytics event contract (ru.smotrenovna.video.contract), which is not served.
package ru.smotrenovna.video.contract;

import java.math.BigDecimal;
import java.util.List;

/** A receipt-level event: the receipt, its payments and the position changed. */
public class ReceiptMessageData {
    public String documentId;
    public String documentNum;
    public String documentIntNum;
    /** The till's document type, written as its enum name. */
    public Object receiptType;
    public boolean isRepeat;
    public List<ReceiptPosition> receiptPositions;
    public List<PaymentInfo> payments;
    public CurrentPositionInfo currentPosition;
    public String discountId;
    public String discountName;
    public BigDecimal receiptDiscount;
    public BigDecimal totalDiscount;
    public BigDecimal totalPrice;
    public BigDecimal totalBonuses;
    public BigDecimal totalPriceWithoutDiscount;
}
