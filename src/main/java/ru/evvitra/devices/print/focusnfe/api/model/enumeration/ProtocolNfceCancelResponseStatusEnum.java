package ru.evvitra.devices.print.focusnfe.api.model.enumeration;

/**
 * Result of an NFC-e cancellation, named as the API writes it.
 */
public enum ProtocolNfceCancelResponseStatusEnum {
    cancelado, erro_cancelamento
}
