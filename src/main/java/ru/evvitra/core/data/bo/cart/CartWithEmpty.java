/*
 * Cart variant that can give new positions built from catalogue items a zero price, and that never
 * removes zero-quantity positions or resets itself when emptied. The flag passed at construction
 * controls only the pricing; the emptiness and zero-position behaviour applies whatever the flag.
 */
package ru.evvitra.core.data.bo.cart;

import java.math.BigDecimal;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.enums.DocType;

import timber.log.Timber;

public class CartWithEmpty extends Cart {

	/**
	 * Fixed at construction; when true, each position built from an item gets a price of zero.
	 */
	private boolean withEmptyPrices;
	public CartWithEmpty(DocType docType, boolean withEmptyPrices) {
		super(docType);
		this.withEmptyPrices=withEmptyPrices;
	}

	@Override
	public ReceiptPosition receiptPositionFromNomenclativeItem(NomenclativeItem item, BigDecimal quantity) {
		ReceiptPosition position = super.receiptPositionFromNomenclativeItem(item, quantity);
		if(withEmptyPrices){
			position.setProductPrice(BigDecimal.ZERO);// Ноль
		}

		return position;
	}

	@Override
	public void changePositionQuantity(String positionId, BigDecimal quantity) {
		// Keeps the same quantity bookkeeping as the parent but never calls checkIsEmpty, so a
		// quantity change never resets the cart.
		ReceiptPosition position = positionsMap.get(positionId);
		if (position == null) {
			Timber.d("Position not exists id=" + positionId);
			return;
		}
		BigDecimal delta = quantity.subtract(position.getQuantity());
		positionsMap.put(positionId, position.toBuilder().quantity(quantity).build());
		plusNomenclativeItemQuantity(position.getProductUuid(), delta);
	}


	// the cart is never reset when it becomes empty
	@Override
	public void checkIsEmpty() {

	}



	// zero-quantity positions are kept
	@Override
	public void deleteZeroPositions() {

	}


}
