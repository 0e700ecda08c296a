/*
 * Lists the operations this protocol accepts and the byte id each one sends, e.g. PURCHASE with 10
 * and VOID with 2. The static block runs once when the class loads and assigns a new HashMap to
 * the inherited operations field. PclExtended treats a null lookup as unsupported. The override
 * only narrows the return type to PclExtendedOperation.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.pclextended;

import com.ru.ingenico.android.arcus2.Operation;
import com.ru.ingenico.android.arcus2.internal.protocol.ProtocolOperationAbstractFactory;

import java.util.HashMap;

final class PclExtendedProtocolOperationFactory extends ProtocolOperationAbstractFactory {

	static {
		operations = new HashMap<>();
		operations.put(Operation.PURCHASE, new PclExtendedOperation(Operation.PURCHASE, (byte) 10));
		operations.put(Operation.REFUND, new PclExtendedOperation(Operation.REFUND, (byte) 11));
		operations.put(Operation.VOID, new PclExtendedOperation(Operation.VOID, (byte) 2));
		operations.put(Operation.GET_LAST_TRANSACTION, new PclExtendedOperation(Operation.GET_LAST_TRANSACTION, (byte) 16));
		operations.put(Operation.GET_LAST_RECEIPT, new PclExtendedOperation(Operation.GET_LAST_RECEIPT, (byte) 18));
		operations.put(Operation.CLOSE_BATCH, new PclExtendedOperation(Operation.CLOSE_BATCH, (byte) 15));
	}
	@Override
	public PclExtendedOperation getProtocolOperation(Operation operation) {
		return (PclExtendedOperation) super.getProtocolOperation(operation);
	}
}
