// Stand-in for the card-reader SDK (com.fenvevo.merchant.reader), which is not served: only the members this app calls.
package com.fenvevo.merchant.reader.api;

import java.math.BigDecimal;

/**
 * Checkout request built with builder().
 */
public class SumUpPayment {

    public enum Currency {
        BGN, BRL, CHF, CLP, COP, CZK, DKK, EUR, GBP, HRK, HUF, NOK, PLN, RON, SEK, USD
    }

    private final Builder b;

    private SumUpPayment(Builder builder) {
        this.b = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public BigDecimal getTotal() {
        return b.total;
    }

    public Currency getCurrency() {
        return b.currency;
    }

    public String getTitle() {
        return b.title;
    }

    public String getReceiptEmail() {
        return b.receiptEmail;
    }

    public String getReceiptSMS() {
        return b.receiptSMS;
    }

    public String getForeignTransactionId() {
        return b.foreignTransactionId;
    }

    public boolean isSkipSuccessScreen() {
        return b.skipSuccessScreen;
    }

    public boolean isSkipFailedScreen() {
        return b.skipFailedScreen;
    }

    public static class Builder {
        private BigDecimal total;
        private Currency currency;
        private String title;
        private String receiptEmail;
        private String receiptSMS;
        private String foreignTransactionId;
        private boolean skipSuccessScreen;
        private boolean skipFailedScreen;

        public Builder total(BigDecimal total) {
            this.total = total;
            return this;
        }

        public Builder currency(Currency currency) {
            this.currency = currency;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder receiptEmail(String receiptEmail) {
            this.receiptEmail = receiptEmail;
            return this;
        }

        public Builder receiptSMS(String receiptSMS) {
            this.receiptSMS = receiptSMS;
            return this;
        }

        public Builder foreignTransactionId(String foreignTransactionId) {
            this.foreignTransactionId = foreignTransactionId;
            return this;
        }

        public Builder skipSuccessScreen() {
            this.skipSuccessScreen = true;
            return this;
        }

        public Builder skipFailedScreen() {
            this.skipFailedScreen = true;
            return this;
        }

        public SumUpPayment build() {
            return new SumUpPayment(this);
        }
    }
}
