/*
 * Stores the fields of an operation-confirmation request in the command's data bundle for other
 * code to read. The reply to the device is always RESPONSE_ERROR.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import android.os.Bundle;

import com.ru.ingenico.android.arcus2.internal.util.ArrayUtils;

import java.util.List;

/**
 * ARCUS2
 */

final class OperationConfirmation extends Arcus2ProtocolCommand {

	public OperationConfirmation() {
		super(CommandType.OPERATION_CONFIRMATION);
	}

	@Override
	public void parseCommandData(byte[] commandData) {

		List<byte[]> items = ArrayUtils.split(commandData, commandType.length(), ITEM_SEPARATOR);
		Bundle data = getData();

		// All four fields must be present; with fewer, the bundle is left unchanged.
		if (items.size() >= 4) {
			// The id is the raw value of the first byte, not its digit text, so a byte 0x31 is
			// stored as 49; an empty first item would throw here.
			data.putInt("operation_id", items.get(0)[0]);
			data.putString("amount", new String(items.get(1)));
			data.putString("pan", new String(items.get(2)));
			data.putString("card_expiration", new String(items.get(3)));
		}
	}

	@Override
	public byte[] getResponse() {
		return RESPONSE_ERROR;
	}
}
