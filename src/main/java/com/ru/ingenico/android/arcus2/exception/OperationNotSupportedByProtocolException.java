package com.ru.ingenico.android.arcus2.exception;

import com.ru.ingenico.android.arcus2.Operation;
import com.ru.ingenico.android.arcus2.Protocol;

/**
 * Thrown when the protocol in use has no mapping for the requested operation.
 */
public class OperationNotSupportedByProtocolException extends Exception {

    private static final long serialVersionUID = 1L;

    public OperationNotSupportedByProtocolException(Operation operation, Protocol protocol) {
        super(String.format("Operation [%s] is not supported by protocol [%s]",
                operation, protocol != null ? protocol.getName() : null));
    }
}
