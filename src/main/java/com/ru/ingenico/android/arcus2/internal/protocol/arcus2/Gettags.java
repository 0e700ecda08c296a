/*
 * Builds the TLV block of transaction parameters that the device asks for, taken from the incoming
 * transaction data held in transIn. Each field goes through a validity check and is then added as
 * a primitive tag in a fixed order: amounts, receipt number, terminal id, RRN, authorization code,
 * extra payment data and the optional limitation and discount fields. Fields that are empty or
 * invalid are simply left out, apart from the two amount tags, which are always present.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import com.ru.ingenico.android.arcus2.internal.tlv.PrimitiveTag;
import com.ru.ingenico.android.arcus2.internal.tlv.TlvBuilder;
import com.ru.ingenico.android.arcus2.internal.util.TextUtils;
import com.ru.ingenico.android.arcus2.log.Log;

final class Gettags extends Arcus2ProtocolCommand {

	private static final String TAG = "Gettags";

	Gettags() {
		super(CommandType.GETTAGS);
	}

	@Override
	public byte[] getResponse() {

		// Without transaction input there is nothing to encode, so the command fails outright.
		if (transIn == null) {
			return RESPONSE_ERROR;
		}

		TlvBuilder builder = new TlvBuilder();

		String amount = "";
		if (transIn.getAmount() != null) {
			// Every non-digit is removed, so "12.50" becomes "1250"; a null amount gives an empty
			// string, but the 9F02 tag is still added.
			amount = transIn.getAmount().replaceAll("[^\\d]", "");
		}

		PrimitiveTag tag9F02 = new PrimitiveTag("9F02");
		tag9F02.setRawData(TextUtils.stringToHexWithPadding(amount, (byte) 0x00, TextUtils.DIRECTION_LEFT, 6));
		builder.addTag(tag9F02);

		// The original amount only has dots removed, unlike the main amount, and an empty value
		// still yields a 1F07 tag.
		if (android.text.TextUtils.isEmpty(transIn.getOriginalAmount())) {
			amount = "";
		} else {
			amount = transIn.getOriginalAmount().replace(".", "");
		}

		PrimitiveTag tag1F07 = new PrimitiveTag("1F07");
		tag1F07.setRawData(TextUtils.stringToHexWithPadding(amount, (byte) 0x00, TextUtils.DIRECTION_LEFT, 6));
		builder.addTag(tag1F07);

		// A receipt number of 0 is treated as absent, and both receipt tags are skipped.
		if (transIn.getReceiptNumber() != 0) {
			int receiptNumber = transIn.getReceiptNumber();

			// The number is split into two bytes sent low byte first: 300 gives high 1 and low 44,
			// so the data is {44, 1}. Values above 65535 lose their upper bits.
			byte highByte = (byte) ((receiptNumber / 256) & 0xff);
			byte lowByte = (byte) ((receiptNumber % 256) & 0xff);

			PrimitiveTag tag = new PrimitiveTag("1F26");
			tag.setRawData(new byte[]{lowByte, highByte});
			builder.addTag(tag);

			tag = new PrimitiveTag("1F06");
			tag.setRawData(new byte[]{lowByte, highByte});
			builder.addTag(tag);
		}

		if (!android.text.TextUtils.isEmpty(transIn.getTerminalId())) {
			PrimitiveTag tag = new PrimitiveTag(Arcus2TlvTag.TAG_TERMINAL_ID);
			tag.setRawData(transIn.getTerminalId().getBytes());
			builder.addTag(tag);
		}

		String refNum = transIn.getTransactionReference();
		// Only an RRN of exactly twelve digits is sent; anything else is left out without a log
		// entry.
		if (!android.text.TextUtils.isEmpty(refNum) && (refNum.length() == 12) && (refNum.matches("\\d{12}"))) {
			PrimitiveTag tag = new PrimitiveTag(Arcus2TlvTag.TAG_RRN);
			tag.setRawData(transIn.getTransactionReference().getBytes());
			builder.addTag(tag);
		}

		String authCode = transIn.getAuthorizationCode();
		if (!android.text.TextUtils.isEmpty(authCode)) {

			// When the code is longer than seven characters, the byte at index 7 goes into its own
			// source tag; for "123456 A" that byte is 'A'.
			if (authCode.length() > 7) {
				byte[] bytes = authCode.getBytes();
				PrimitiveTag tag = new PrimitiveTag(Arcus2TlvTag.TAG_AUTH_CODE_SOURCE);
				tag.setRawData(new byte[]{bytes[7]});
				builder.addTag(tag);
			}

			PrimitiveTag tag = new PrimitiveTag(Arcus2TlvTag.TAG_AUTH_CODE);
			// At most the first six characters are sent as the authorization code, so shorter
			// codes go unchanged.
			tag.setRawData(authCode.substring(0, Math.min(6, authCode.length())).getBytes());
			builder.addTag(tag);
		}

		if (transIn.peekExtraData() != null) {
			String data = transIn.getExtraData().getString("payment_add_data");
			// The additional payment data is accepted only at 1 to 255 characters, which keeps its
			// length within one byte; otherwise it is logged and skipped.
			if ((data != null) && (data.length() > 0) && (data.length() < 256)) {
				PrimitiveTag tag = new PrimitiveTag("1F801E");
				tag.setRawData(data.getBytes());
				builder.addTag(tag);
			} else {
				Log.i(TAG, String.format("Skipping EXTRA_PAYMENT_ADDITIONAL_DATA. Must contain 1-255 symbols. Provided value: [%s]", data == null ? "null" : data));
			}
		}

		if (!android.text.TextUtils.isEmpty(transIn.getCardTypeLimitation())) {
			PrimitiveTag tag = new PrimitiveTag(Arcus2TlvTag.TAG_CARD_TYPE_LIMITATION);
			// Unlike the other optional strings, the card type limitation goes through stringToHex
			// rather than raw getBytes.
			tag.setRawData(TextUtils.stringToHex(transIn.getCardTypeLimitation()));
			builder.addTag(tag);
		}

		if (!android.text.TextUtils.isEmpty(transIn.getNolCCRemoving())) {
			PrimitiveTag tag = new PrimitiveTag(Arcus2TlvTag.TAG_NOL_C_C_REMOVING);
			tag.setRawData(transIn.getNolCCRemoving().getBytes());
			builder.addTag(tag);
		}

		if (!android.text.TextUtils.isEmpty(transIn.getOriginalOperType())) {
			PrimitiveTag tag = new PrimitiveTag(Arcus2TlvTag.TAG_ORIGINAL_OPER_TYPE);
			tag.setRawData(transIn.getOriginalOperType().getBytes());
			builder.addTag(tag);
		}

		if (!android.text.TextUtils.isEmpty(transIn.getRequestedDiscount())) {
			PrimitiveTag tag = new PrimitiveTag(Arcus2TlvTag.TAG_REQUESTED_DISCOUNT);
			tag.setRawData(transIn.getRequestedDiscount().getBytes());
			builder.addTag(tag);
		}

		return builder.asByteArray();
	}
}
