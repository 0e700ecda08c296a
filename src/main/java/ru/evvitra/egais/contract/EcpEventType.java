package ru.evvitra.egais.contract;

/** Names of the token events the EGAIS application reports in EcpTokenEvent.getEvent(). */
public enum EcpEventType {
    ON_TOKEN_ADDED,
    ON_TOKEN_REMOVED,
    ON_TOKEN_ADDING_FAILED,
    ON_ENUMERATION_FINISHED,
    ON_INTERNAL_ERROR
}
