/*
 * Returns one requested value from the transaction's extra data. parseCommandData maps the option
 * name that follows the command name to an extra-data key and keeps the value found. getResponse
 * then encodes that value, or returns an empty array when nothing usable was found.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * ARCUS2
 */

final class PaymentGetData extends Arcus2ProtocolCommand {

	private static final String OPTION_FVAL1 = "fval1";
	private static final String OPTION_FVAL2 = "fval2";
	private static final String OPTION_FVAL3 = "fval3";
	private static final String OPTION_PAYMENT_ID = "PID";
	private static final String OPTION_TAG29 = "Tag29";

	/**
	 * Holds the value chosen by the latest parse, or null when none applies.
	 */
	private String response;

	public PaymentGetData() {
		super(CommandType.PAYMENT_GET_DATA);
	}

	@Override
	public void parseCommandData(byte[] commandData) {
		// Cleared first so that a value from an earlier parse can never be sent for a request that
		// finds nothing.
		response = null;
		if (transIn == null || !transIn.hasExtraData()) {
			return;
		}

		// The option name is decoded with the default charset and must match one of the constants
		// exactly; any other name leaves response null.
		String data = new String(Arrays.copyOfRange(commandData, commandType.length(), commandData.length));
		switch (data) {
			case OPTION_FVAL1:
				response = transIn.getExtraData().getString("payment_field_1", null);
				break;
			case OPTION_FVAL2:
				response = transIn.getExtraData().getString("payment_field_2", null);
				break;
			case OPTION_FVAL3:
				response = transIn.getExtraData().getString("payment_field_3", null);
				break;
			case OPTION_TAG29:
				response = transIn.getExtraData().getString("payment_tag_29", null);
				break;
			case OPTION_PAYMENT_ID:
				response = transIn.getExtraData().getString("payment_id", null);
				// A payment id is only passed on when it is exactly three characters; "12" or
				// "1234" both give an empty reply.
				if ((response != null) && (response.length() != 3)) {
					response = null;
				}
				break;
			default:
				break;
		}
	}

	@Override
	public byte[] getResponse() {
		// Null and empty both become a zero-length reply rather than an error.
		if (response == null || response.isEmpty()) {
			return new byte[0];
		}
		try {
			return response.getBytes("CP1251");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return response.getBytes();
		}
	}
}
