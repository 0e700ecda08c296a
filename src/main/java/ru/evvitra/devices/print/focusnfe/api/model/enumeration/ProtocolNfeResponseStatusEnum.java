package ru.evvitra.devices.print.focusnfe.api.model.enumeration;

/**
 * Status of an NF-e at the API, named as the API writes it.
 */
public enum ProtocolNfeResponseStatusEnum {
    processando_autorizacao, autorizado, cancelado, erro_autorizacao, denegado
}
