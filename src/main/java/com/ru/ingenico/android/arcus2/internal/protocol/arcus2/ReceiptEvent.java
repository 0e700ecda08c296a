/*
 * Turns a receipt event into a receipt_type value in the command's data bundle. It decodes the
 * text after the command name and matches it against the three known receipt names. The command
 * type is passed in by the creator, so one parser serves each receipt-related command type that
 * uses it.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import com.ru.ingenico.android.arcus2.OnPrinterEventListener;

import java.io.UnsupportedEncodingException;

/**
 * ARCUS2
 */

class ReceiptEvent extends Arcus2ProtocolCommand {

	private static final String RECEIPT_TYPE_MERCHANT = "MERCHANT";
	private static final String RECEIPT_TYPE_CUSTOMER = "CUSTOMER";
	private static final String RECEIPT_TYPE_GENERAL = "GENERAL";

	ReceiptEvent(CommandType commandType) {
		super(commandType);
	}

	@Override
	public void parseCommandData(byte[] commandData) {

		String receiptType;
		try {
			// Only the bytes after the command name are decoded, which avoids building a full
			// string and cutting it; if CP1251 is unavailable, the default charset is used.
			receiptType = new String(commandData, commandType.length(), commandData.length - commandType.length(), "CP1251");
		} catch (UnsupportedEncodingException e) {
			receiptType = new String(commandData, commandType.length(), commandData.length - commandType.length());
		}

		// receipt_type: 0 - merchant, 1 - customer, 2 - general, -1 - unknown
		switch (receiptType) {
			case RECEIPT_TYPE_MERCHANT:
				getData().putInt("receipt_type", OnPrinterEventListener.ReceiptType.MERCHANT);
				break;
			case RECEIPT_TYPE_CUSTOMER:
				getData().putInt("receipt_type", OnPrinterEventListener.ReceiptType.CUSTOMER);
				break;
			case RECEIPT_TYPE_GENERAL:
				getData().putInt("receipt_type", OnPrinterEventListener.ReceiptType.GENERAL);
				break;
			default:
				getData().putInt("receipt_type", OnPrinterEventListener.ReceiptType.UNKNOWN);
				break;
		}
	}
}
