/*
 * Pairs an Operation with the one-byte id the request carries in its DC tag; the one-argument
 * constructor starts the id at 0, and setId can change it later.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.pclextended;

import com.ru.ingenico.android.arcus2.Operation;
import com.ru.ingenico.android.arcus2.internal.protocol.ProtocolOperation;

final class PclExtendedOperation implements ProtocolOperation {

	private final Operation operation;
	private byte id;

	PclExtendedOperation(Operation operation, byte id) {
		this.operation = operation;
		this.id = id;
	}

	public PclExtendedOperation(Operation operation) {
		this(operation, (byte)0);
	}

	@Override
	public Operation getOperation() {
		return operation;
	}

	public byte getId() {
		return id;
	}

	public void setId(byte id) {
		this.id = id;
	}
}
