/*
 * Kinds of QR code a registration request selects through RegQrReq.qrType.
 */
package ru.evvitra.devices.pay.uralprombank_sbp.api;

public enum QrType {
    QRStatic,
    QRDynamic,
    QRVariable
}
