package ru.evvitra.pos.service.egais;

/**
 * Signing through the EGAIS application's token failed; the message says why and is shown to the
 * user as is.
 */
public class Pkcs11CallerException extends Exception {

    public Pkcs11CallerException(String message) {
        super(message);
    }
}
