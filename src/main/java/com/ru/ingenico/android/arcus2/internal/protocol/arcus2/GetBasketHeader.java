/*
 * Answers a basket-header request. The version is parsed from the first colon-separated argument
 * after the command name and kept in a field. getResponse then checks it and the listener and, if
 * both are usable, builds a colon-joined OK line from the listener's basket summary.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import com.ru.ingenico.android.arcus2.basket.Basket;
import com.ru.ingenico.android.arcus2.internal.util.ArrayUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * ARCUS2
 */

final class GetBasketHeader extends BasketCommand {

	/**
	 * Zero marks a missing or unparsable version and makes getResponse return RESPONSE_ERROR.
	 */
	private int basketVersion;

	GetBasketHeader() {
		super(CommandType.BHEADERGET);
	}

	@Override
	public void parseCommandData(byte[] commandData) {

		// Splitting starts past the command name, so item 0 is the first argument.
		List<byte[]> items = ArrayUtils.split(commandData, commandType.length(), SEPARATOR_COLON);

		if (items.size() >= 1) {
			try {
				this.basketVersion = Integer.parseInt(new String(items.get(0), "CP1251"));
			} catch (NumberFormatException |
					UnsupportedEncodingException e) {
				this.basketVersion = 0;
			}
		} else {
			this.basketVersion = 0;
		}
	}

	@Override
	public byte[] getResponse() {
		// Parsing must run first, since a version of 0 or a missing listener both end in the error
		// reply before the basket is touched.
		if ((basketVersion == 0) || (listener == null)) {
			return RESPONSE_ERROR;
		}

		try {
			Basket basket = listener.getBasket();

			StringBuilder response = new StringBuilder();
			// Builds OK:version:count:currency:total:sale: with a trailing empty field; version 3,
			// 2 items, currency 643, total 1500, sale 7 gives "OK:3:2:643:1500:7:".
			response.append("OK")
					.append(":")
					.append(basketVersion)
					.append(":")
					.append(basket.getItemsNumber())
					.append(":")
					.append(basket.getCurrencyCode())
					.append(":")
					.append(basket.getTotalAmount())
					.append(":")
					.append(basket.getSaleNumber())
					.append(":")
					.append("");
			return response.toString().getBytes();
		} catch (Exception e) {
			return RESPONSE_ERROR;
		}
	}
}
