/*
 * Serializable record of one promocode: its id, its code and the id of the promotion it belongs
 * to, compared by id and promotion id.
 */
package ru.evvitra.core.data.bo.cart;

import java.io.Serializable;
import java.util.Objects;

public class PromocodeInfo implements Serializable {

	public final String id;
	public final String code;
	public final String promotionId;

	public PromocodeInfo(String id, String code, String promotionId) {
		this.id = id;
		this.code = code;
		this.promotionId = promotionId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PromocodeInfo that = (PromocodeInfo) o;
		// The code takes no part in equality, so two entries with the same id and promotionId but
		// different codes count as one in Cart.promocodes.
		return Objects.equals(id, that.id) && Objects.equals(promotionId, that.promotionId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, promotionId);
	}
}
