/*
 * Pairs a public Operation with the numeric class and code the protocol uses for it. None of its
 * fields is reassigned after construction. Arcus2ProtocolOperationFactory builds the instances
 * once and looks them up by Operation.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import com.ru.ingenico.android.arcus2.Operation;
import com.ru.ingenico.android.arcus2.internal.protocol.ProtocolOperation;

final class Arcus2ProtocolOperation implements ProtocolOperation
{
	private final int mOperationClass;
	private final int mOperationCode;
	private Operation mOperation = Operation.NONE;

	Arcus2ProtocolOperation(Operation operation, int operationClass, int operationCode)
	{
		mOperation = operation;
		mOperationClass = operationClass;
		mOperationCode = operationCode;
	}

	@Override
	public Operation getOperation()
	{
		return mOperation;
	}

	int getOperationClass()
	{
		return mOperationClass;
	}

	int getOperationCode()
	{
		return mOperationCode;
	}
}
