/*
 * Applies device-supplied details to one item of the listener's basket. parseCommandData splits
 * the backslash-separated fields and checks them, storing them in fields, with version 0 marking
 * rejected input. getResponse then writes the stored values onto the basket item and, for version
 * 2, onto its loyalty data as well, replying OK only if every step succeeds.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import com.ru.ingenico.android.arcus2.basket.DeclineMessage;
import com.ru.ingenico.android.arcus2.basket.GoodsItem;
import com.ru.ingenico.android.arcus2.internal.util.ArrayUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.List;

/**
 * ARCUS2
 */

final class SetBasketItem extends BasketCommand {

	/**
	 * Zero means the input was rejected, and getResponse then returns the error reply; version 2
	 * also carries loyalty fields.
	 */
	private int version;
	/**
	 * Zero-based index into the basket's goods item list.
	 */
	private int itemNumber;
	private String localCommodityCode;
	private String declineStatus;
	private String mainCommodityCode;
	private int limitAmount;
	private int limitUnit;

	// Loyalty
	private int amountWithDiscount;
	private int perLiter;
	private int discount;
	private int accrueBonuses;
	private int spentBonuses;

	SetBasketItem() {
		super(CommandType.BITEMSET);
	}

	@Override
	public void parseCommandData(byte[] commandData) {

		// The arguments are backslash-separated fields starting after the command name, and the
		// first field holds both the version and the item number.
		List<byte[]> chunks = ArrayUtils.split(commandData, commandType.length(), SEPARATOR_BACKSLASH);

		// Six fields are the minimum for any version; fewer zeroes the version.
		if (chunks.size() >= 6) {
			List<byte[]> versionAndNumber = ArrayUtils.split(chunks.get(0), SEPARATOR_VERSION);

			if (versionAndNumber.size() >= 2) {
				try {
					this.version = Integer.parseInt(new String(versionAndNumber.get(0), "CP1251"));
					this.itemNumber = Integer.parseInt(new String(versionAndNumber.get(1), "CP1251"));
					this.localCommodityCode = new String(chunks.get(1), "CP1251");
					this.declineStatus = new String(chunks.get(2), "CP1251");
					this.mainCommodityCode = new String(chunks.get(3), "CP1251");
					this.limitAmount = Integer.parseInt(new String(chunks.get(4), "CP1251"));
					this.limitUnit = Integer.parseInt(new String(chunks.get(5), "CP1251"));

					// Version 2 needs eleven fields in total, so five more for the loyalty values;
					// with only ten, the whole request is rejected.
					if (version == 2) {
						if (chunks.size() < 11) {
							this.version = 0;
						} else {
							// Loyalty
							this.amountWithDiscount = Integer.parseInt(new String(chunks.get(6), "CP1251"));
							this.perLiter = Integer.parseInt(new String(chunks.get(7), "CP1251"));
							this.discount = Integer.parseInt(new String(chunks.get(8), "CP1251"));
							this.accrueBonuses = Integer.parseInt(new String(chunks.get(9), "CP1251"));
							this.spentBonuses = Integer.parseInt(new String(chunks.get(10), "CP1251"));
						}
					}
				} catch (NumberFormatException |
						UnsupportedEncodingException e) {
					// A bad number in any field rejects the request, even though fields parsed
					// earlier keep their new values.
					this.version = 0;
				}
			}
		} else {
			this.version = 0;
		}
	}

	@Override
	public byte[] getResponse() {
		if ((listener == null) || (version == 0)) {
			return RESPONSE_ERROR;
		}

		GoodsItem item;
		try {
			// The item lookup and every setter share one try block, so a bad index or a cast
			// failure becomes the error reply with no OK.
			item = (GoodsItem) listener.getBasket().getGoodsItems().get(itemNumber);
			item.setLocalCommodityCode(this.localCommodityCode);
			item.setDeclineMessage(DeclineMessage.getMessage(this.declineStatus));
			item.setMainCommodityCode(this.mainCommodityCode);
			// The integer values are wrapped unscaled, so a limit of 1250 becomes BigDecimal 1250
			// rather than 12.50.
			item.setLimiterAmountLeft(new BigDecimal(this.limitAmount));
			item.setLimiterUnitLeft(this.limitUnit);

			// Loyalty data is written only for version 2, and items keep their existing loyalty
			// values otherwise.
			if (version == 2) {
				item.getLoyalty().setTotalAmount(new BigDecimal(this.amountWithDiscount));
				item.getLoyalty().setPricePerLitre(new BigDecimal(this.perLiter));
				item.getLoyalty().setAmountOfDiscount(new BigDecimal(this.discount));
				item.getLoyalty().setBonusAccrued(new BigDecimal(this.accrueBonuses));
				item.getLoyalty().setBonusSpent(new BigDecimal(this.spentBonuses));
			}
		} catch (Exception e) {
			return RESPONSE_ERROR;
		}

		return RESPONSE_OK;
	}
}
