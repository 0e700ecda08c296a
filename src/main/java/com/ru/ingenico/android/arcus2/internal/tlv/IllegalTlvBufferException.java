package com.ru.ingenico.android.arcus2.internal.tlv;

/**
 * Thrown by {@link TlvParser} when the buffer is not a well-formed TLV sequence.
 */
public class IllegalTlvBufferException extends Exception {

    private static final long serialVersionUID = 1L;

    public IllegalTlvBufferException(String message) {
        super(message);
    }
}
