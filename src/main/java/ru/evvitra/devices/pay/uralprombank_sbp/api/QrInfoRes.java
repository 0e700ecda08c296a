/*
 * Data holder for the result of the qrInfo lookup call.
 */
package ru.evvitra.devices.pay.uralprombank_sbp.api;

public class QrInfoRes {
    public String qrId;
    public String payload;
    public QrStatusType qrStatus;
    public String qrUrl;
    public String qrExpirationDate;
}
