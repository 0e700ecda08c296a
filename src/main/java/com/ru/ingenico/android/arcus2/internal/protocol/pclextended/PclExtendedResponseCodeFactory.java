/*
 * Maps the integer status read from the CE reply tag to a ResponseCode. The table is a static
 * SparseArray filled once when the class loads, and every instance points the inherited
 * responseCodeMap at that same shared table; the lookup itself is done by the abstract factory.
 * Several device codes share a result: three map to CANCELLED and two to TRANSACTION_NOT_FOUND,
 * while 0 maps to SUCCESS.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.pclextended;

import android.util.SparseArray;

import com.ru.ingenico.android.arcus2.ResponseCode;
import com.ru.ingenico.android.arcus2.internal.protocol.ResponseCodeAbstractFactory;

final class PclExtendedResponseCodeFactory extends ResponseCodeAbstractFactory{
	
	private static final SparseArray<ResponseCode> pclExtendedResponseCodes = new SparseArray<>();
	
	static {
		pclExtendedResponseCodes.put(0, ResponseCode.SUCCESS);
		pclExtendedResponseCodes.put(537657352, ResponseCode.TIMEOUT);
		pclExtendedResponseCodes.put(537657353, ResponseCode.CANCELLED);
		pclExtendedResponseCodes.put(538120200, ResponseCode.CANCELLED);
		pclExtendedResponseCodes.put(538120236, ResponseCode.TRANSACTION_NOT_FOUND);
		pclExtendedResponseCodes.put(538124321, ResponseCode.INVALID_AMOUNT);
		pclExtendedResponseCodes.put(538124325, ResponseCode.DUPLICATE_TRANSACTION);
		pclExtendedResponseCodes.put(538128389, ResponseCode.TRANSACTION_NOT_FOUND);
		pclExtendedResponseCodes.put(539361313, ResponseCode.INVALID_CARD);
		pclExtendedResponseCodes.put(539361330, ResponseCode.WAIVER_OF_SIGNATURE);

		pclExtendedResponseCodes.put(539426824, ResponseCode.CANCELLED);

		pclExtendedResponseCodes.put(806420481, ResponseCode.ERROR);
	}

	public PclExtendedResponseCodeFactory() {
		super();
		responseCodeMap = pclExtendedResponseCodes;
	}
}
