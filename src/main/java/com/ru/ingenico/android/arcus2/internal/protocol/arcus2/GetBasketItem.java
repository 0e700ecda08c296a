/*
 * Answers a request for one basket line. The basket version and the item position are parsed from
 * the colon-separated arguments. getResponse then looks the item up in the listener's basket and
 * returns its fields as a colon-joined OK line in CP1251.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import com.ru.ingenico.android.arcus2.basket.Basket;
import com.ru.ingenico.android.arcus2.basket.GoodsItem;
import com.ru.ingenico.android.arcus2.internal.util.ArrayUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * ARCUS2
 */

final class GetBasketItem extends BasketCommand {

	private int basketVersion;
	private int position;

	GetBasketItem() {
		super(CommandType.BITEMGET);
	}

	@Override
	public void parseCommandData(byte[] commandData) {

		List<byte[]> items = ArrayUtils.split(commandData, commandType.length(), SEPARATOR_COLON);

		// Both the version and the position are required; with fewer than two arguments, version
		// is zeroed so that getResponse refuses.
		if (items.size() >= 2) {
			try {
				//first argument should be the basket version
				this.basketVersion = Integer.parseInt(new String(items.get(0), "CP1251"));
				//second argument is the item position
				this.position = Integer.parseInt(new String(items.get(1), "CP1251"));
			} catch (NumberFormatException |
					UnsupportedEncodingException e) {
				// A bad number in either argument zeroes only the version, and that alone is
				// enough to block the response.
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
		if ((listener == null) || (basketVersion == 0)) {
			return RESPONSE_ERROR;
		}

		try {
			Basket basket = listener.getBasket();
			// Position is used directly as a zero-based list index, so position 0 is the first
			// item; an out-of-range position or a non-GoodsItem element throws and is caught
			// below.
			GoodsItem item = (GoodsItem) basket.getGoodsItems().get(position);

			StringBuilder response = new StringBuilder();
			// Field order is version, name, local commodity code, dispenser, measure, exponent,
			// quantity, price, total, then an empty additional-data field.
			response.append("OK")
					.append(":")
					.append(basketVersion)
					.append(":")
					.append(item.getName())
					.append(":")
					.append(item.getLocalCommodityCode())
					.append(":")
					.append(item.getDispenserNumber())
					.append(":")
					.append(item.getMeasure())
					.append(":")
					.append(item.getExponent())
					.append(":")
					.append(item.getQuantity())
					.append(":")
					.append(item.getPrice())
					.append(":")
					.append(item.getTotalAmount())
					.append(":")
					.append("") //additional data
			;

			// The line is encoded in CP1251 so that item names outside ASCII keep the single-byte
			// form used when decoding the arguments.
			return response.toString().getBytes("CP1251");
		} catch (Exception e) {
			return RESPONSE_ERROR;
		}
	}
}
