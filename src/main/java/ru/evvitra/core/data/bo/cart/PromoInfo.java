/*
 * Snapshot of one promotion applied to a cart: its id, name, type and sum, plus the matching
 * promocode text and id for promo_code promotions, looked up in the cart. Only bonusUp can change
 * after construction. Instances are equal by promotion id alone.
 */
package ru.evvitra.core.data.bo.cart;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;
import java.util.Optional;

import ru.evvitra.core.data.bo.enums.promo.PromotionCallType;
import ru.evvitra.core.data.bo.enums.promo.PromotionType;
import ru.evvitra.core.data.bo.promo.Promo;

public class PromoInfo implements Serializable {

	public final String id;
	public final String name;
	public final PromotionType promType;
	public final String promocode;
	public final String promocodeId;
	public final BigDecimal sum;
	public final boolean isAlreadyInPrice;
	public double bonusUp;
	public final boolean isSalesCounter;

	public PromoInfo(Cart cart, Promo promo, BigDecimal sum, boolean isAlreadyInPrice) {
		// Shorthand that sets bonusUp to 0 and isSalesCounter to false.
		this(cart, promo, sum, isAlreadyInPrice, 0, false);
	}

	public PromoInfo(Cart cart, Promo promo, BigDecimal sum, boolean isAlreadyInPrice, double bonusUp, boolean isSalesCounter) {
		this.id = promo.id;
		this.name = promo.name;
		this.promType = promo.promType;
		this.sum = sum;
		this.isAlreadyInPrice = isAlreadyInPrice;
		this.bonusUp = bonusUp;
		this.isSalesCounter = isSalesCounter;

		// The lookup runs only for promo_code promotions when a cart is given. It takes the first
		// promocode whose promotionId matches; promocodes is a HashSet, so with several matches
		// the choice is not fixed. A promocode with a null promotionId throws here.
		if (cart != null && cart.promocodes != null && promo.promCallType == PromotionCallType.promo_code) {
			Optional<PromocodeInfo> promocode = cart.promocodes.stream()
				.filter(promocodeInfo -> promocodeInfo.promotionId.equals(promo.id))
				.findFirst();
			if (promocode.isPresent()) {
				this.promocode = promocode.get().code;
				this.promocodeId = promocode.get().id;
			} else {
				this.promocode = null;
				this.promocodeId = null;
			}
		} else {
			this.promocode = null;
			this.promocodeId = null;
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		
		if (o == null || getClass() != o.getClass()) return false;

		PromoInfo promoInfo = (PromoInfo) o;
		// The sum and other fields are ignored, so a set keeps one entry per promotion id.
		return Objects.equals(id, promoInfo.id);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id);
	}
}
