package com.ru.ingenico.android.arcus2.internal.protocol;

import com.ru.ingenico.android.arcus2.Operation;

/**
 * One library operation as a protocol knows it (with the protocol's own codes in the
 * implementations).
 */
public interface ProtocolOperation {
    Operation getOperation();
}
