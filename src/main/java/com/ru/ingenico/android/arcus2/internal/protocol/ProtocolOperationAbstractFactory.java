package com.ru.ingenico.android.arcus2.internal.protocol;

import com.ru.ingenico.android.arcus2.Operation;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Looks operations up in the table a subclass fills in its static block. A subclass with more than
 * one table overrides both methods.
 */
public abstract class ProtocolOperationAbstractFactory {

    protected static Map<Operation, ProtocolOperation> operations;

    /**
     * Null when the operation has no entry.
     */
    public ProtocolOperation getProtocolOperation(Operation operation) {
        return operations != null ? operations.get(operation) : null;
    }

    public Collection<Operation> getSupportedOperations() {
        return operations != null ? operations.keySet() : Collections.<Operation>emptySet();
    }
}
