/*
 * Request body for regQr: merchant id, expiry, currency, a double amount, order and payment
 * details, redirect URL, QR kind and extra info.
 */
package ru.evvitra.devices.pay.uralprombank_sbp.api;

    public class RegQrReq {
        public String sbpMerchantId;
        public String qrExpirationDate;
        public String currency;
        public double amount;
        public String order;
        public String account;
        public String paymentDetails;
        public String redirectUrl;
        public QrType qrType;
        public String additionalInfo;
    }
