package ru.evvitra.devices.print.focusnfe.api.model.enumeration;

/**
 * Status of an NFC-e at the API, named as the API writes it.
 */
public enum ProtocolNfceResponseStatusEnum {
    processando_autorizacao, autorizado, cancelado, erro_autorizacao, denegado
}
