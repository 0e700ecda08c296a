package com.ru.ingenico.android.arcus2.basket;

import java.math.BigDecimal;

/**
 * One basket position. Quantity is in units of 10^-exponent of the measure; price and total are in
 * minor currency units. The terminal fills in the commodity codes, the decline status, the limits
 * left and the loyalty figures.
 */
public final class GoodsItem {

    private final String name;
    private final int dispenserNumber;
    private final String measure;
    private final int exponent;
    private final long quantity;
    private final long price;
    private final long totalAmount;

    private String localCommodityCode;
    private String mainCommodityCode;
    private DeclineMessage declineMessage;
    private BigDecimal limiterAmountLeft;
    private int limiterUnitLeft;
    private final Loyalty loyalty = new Loyalty();

    public GoodsItem(String name, String localCommodityCode, int dispenserNumber, String measure,
                     int exponent, long quantity, long price, long totalAmount) {
        this.name = name;
        this.localCommodityCode = localCommodityCode;
        this.dispenserNumber = dispenserNumber;
        this.measure = measure;
        this.exponent = exponent;
        this.quantity = quantity;
        this.price = price;
        this.totalAmount = totalAmount;
    }

    public String getName() {
        return name;
    }

    public String getLocalCommodityCode() {
        return localCommodityCode;
    }

    public void setLocalCommodityCode(String localCommodityCode) {
        this.localCommodityCode = localCommodityCode;
    }

    public String getMainCommodityCode() {
        return mainCommodityCode;
    }

    public void setMainCommodityCode(String mainCommodityCode) {
        this.mainCommodityCode = mainCommodityCode;
    }

    public int getDispenserNumber() {
        return dispenserNumber;
    }

    public String getMeasure() {
        return measure;
    }

    public int getExponent() {
        return exponent;
    }

    public long getQuantity() {
        return quantity;
    }

    public long getPrice() {
        return price;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public DeclineMessage getDeclineMessage() {
        return declineMessage;
    }

    public void setDeclineMessage(DeclineMessage declineMessage) {
        this.declineMessage = declineMessage;
    }

    public BigDecimal getLimiterAmountLeft() {
        return limiterAmountLeft;
    }

    public void setLimiterAmountLeft(BigDecimal limiterAmountLeft) {
        this.limiterAmountLeft = limiterAmountLeft;
    }

    public int getLimiterUnitLeft() {
        return limiterUnitLeft;
    }

    public void setLimiterUnitLeft(int limiterUnitLeft) {
        this.limiterUnitLeft = limiterUnitLeft;
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    /**
     * Loyalty figures the terminal returns for the item (basket version 2).
     */
    public static final class Loyalty {
        private BigDecimal totalAmount;
        private BigDecimal pricePerLitre;
        private BigDecimal amountOfDiscount;
        private BigDecimal bonusAccrued;
        private BigDecimal bonusSpent;

        public BigDecimal getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(BigDecimal totalAmount) {
            this.totalAmount = totalAmount;
        }

        public BigDecimal getPricePerLitre() {
            return pricePerLitre;
        }

        public void setPricePerLitre(BigDecimal pricePerLitre) {
            this.pricePerLitre = pricePerLitre;
        }

        public BigDecimal getAmountOfDiscount() {
            return amountOfDiscount;
        }

        public void setAmountOfDiscount(BigDecimal amountOfDiscount) {
            this.amountOfDiscount = amountOfDiscount;
        }

        public BigDecimal getBonusAccrued() {
            return bonusAccrued;
        }

        public void setBonusAccrued(BigDecimal bonusAccrued) {
            this.bonusAccrued = bonusAccrued;
        }

        public BigDecimal getBonusSpent() {
            return bonusSpent;
        }

        public void setBonusSpent(BigDecimal bonusSpent) {
            this.bonusSpent = bonusSpent;
        }
    }
}
