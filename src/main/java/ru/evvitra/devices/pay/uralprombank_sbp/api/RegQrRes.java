/*
 * Response to regQr: the QR id, payload, status and URL.
 */
package ru.evvitra.devices.pay.uralprombank_sbp.api;

public class RegQrRes {
    public String qrId;
    public String payload;
    public QrStatusType qrStatus;
    public String qrUrl;
}
