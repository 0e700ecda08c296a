/*
 * Holds the state of one document being assembled, of the DocType given at construction: positions
 * keyed by their uuid, a running quantity total per product uuid, applied promotions and
 * promocodes, and customer, delivery and loyalty details. Positions come in through putPosition,
 * either built from a catalogue item or passed in ready-made, and leave through removePosition,
 * changePositionQuantity or deleteZeroPositions. The first three of these change productQuantities
 * by the same amount they change positionsMap. When the last position goes, checkIsEmpty resets
 * the promotions and starts a new correlation id and start time, while clear resets nearly every
 * field.
 */
package ru.evvitra.core.data.bo.cart;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import ru.evvitra.core.data.bo.DeliveryInfo;
import ru.evvitra.core.data.bo.DeliveryType;
import ru.evvitra.core.data.bo.ExpiresType;
import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.Provider;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.Store;
import ru.evvitra.core.data.bo.TaxNumberType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.promo.PromotionType;
import ru.evvitra.core.data.bo.loyalty.LoyaltyCard;
import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.core.data.bo.promo.PromoComboKey;

import timber.log.Timber;

public class Cart {

	/**
	 * Applied combo promotions by key, read by getPromoByPromoComboKey; clear empties it, but
	 * checkIsEmpty and clearDiscounts leave it as it is.
	 */
	public final Map<PromoComboKey, Promo> appliedCombo = new HashMap<>();
	public Date pendingDateTime;
	public Provider provider;
	public CorrectionParams correctionParams;
	public String clientPhone = null;
	public String clientEmail = null;
	public boolean isApplyBonuses = false;
	public BigDecimal manualSpendBonuses = BigDecimal.ZERO;
	public boolean isSendSmsReceiptByLoyalty = false;
	public ExpiresType expiresType = null;
	public String workmanComment;
	public Store store;
	public final DocType docType;
	/**
	 * Ids to highlight; the getters hand out these live sets, and only clear empties them.
	 */
	private final Set<String> highlightedCategoriesIds = new HashSet<>();
	private final Set<String> highlightedProductsIds = new HashSet<>();
	/**
	 * case return by check
	 */
	private Receipt receiptParent;
	/**
	 * Supplies the price list id through getPriceListId; null means the fallback list "-1".
	 */
	private DeliveryType deliveryType = null;
	private DeliveryInfo deliveryInfo;
	private LoyaltyCard loyaltyCard;
	private String errandId = null;
	public final Set<Promo> promos = new HashSet<>();
	public final Set<PromocodeInfo> promocodes = new HashSet<>();
	private final String id;
	private boolean isAutoCreated;

	private int offsetMillis;

	/**
	 * Set to now at construction, when the first position is added, when the cart empties and on
	 * clear.
	 */
	private long cartStartTimeMs;
	/**
	 * Replaced by a fresh random value whenever the cart is cleared or becomes empty, so each fill
	 * of the cart gets its own id.
	 */
	private String correlationId;

	/**
	 * Positions keyed by uuid; the synchronized LinkedHashMap keeps insertion order, so lists and
	 * searches see positions in the order they were added.
	 */
	public final Map<String, ReceiptPosition> positionsMap;
	/**
	 * Sum of position quantities per product uuid, holding only positive totals, because
	 * plusNomenclativeItemQuantity drops a key once its total reaches zero or less.
	 */
	private final Map<String, BigDecimal> productQuantities;

	public Cart(DocType docType) {
		this.docType = docType;
		id = UUID.randomUUID().toString();
		// Passing false as the access-order flag keeps insertion order, so entries do not move
		// when they are read.
		positionsMap = Collections.synchronizedMap(new LinkedHashMap<>(10, 0.75f, false));
		productQuantities = new ConcurrentHashMap<>();

		correlationId = UUID.randomUUID().toString();
		cartStartTimeMs = System.currentTimeMillis();
	}

	public Promo getPromoByPromoComboKey(PromoComboKey promoComboKey) {

		// Checking containsKey rather than testing get for null makes a missing key fail loudly.
		if (!appliedCombo.containsKey(promoComboKey)) {
			throw new IllegalStateException("appliedCombo not contains promo " + promoComboKey.promoId);
		}
		return appliedCombo.get(promoComboKey);

	}

	public int getOffsetMillis() {
		return offsetMillis;
	}

	public void setOffsetMillis(int offsetMillis) {
		this.offsetMillis = offsetMillis;
	}

	public boolean isAutoCreated() {
		return isAutoCreated;
	}

	public void setAutoCreated(boolean autoCreated) {
		isAutoCreated = autoCreated;
	}

	public String getCorrelationId() {
		return correlationId;
	}

	public long getCartStartTimeMs() {
		return cartStartTimeMs;
	}

	public Promo getPromoByType(PromotionType type) {
		// promos is a HashSet, so when several promos share the type, which one is returned is not
		// fixed; returns null when none match.
		for (Promo promo : promos
			) {
			if (promo.promType == type) {
				return promo;
			}
		}
		return null;
	}

	public String getErrandId() {
		return errandId;
	}

	public void setErrandId(String errandId) {
		this.errandId = errandId;
	}

	public DeliveryType getDeliveryType() {
		return deliveryType;
	}

	public Receipt getReceiptParent() {
		return receiptParent;
	}

	public void setReceiptParent(Receipt receiptParent) {
		this.receiptParent = receiptParent;
	}

	public Set<String> getHighlightedProductsIds() {
		return highlightedProductsIds;
	}

	public String getId() {
		return id;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		Cart cart = (Cart) o;
		// Identity is the random id alone, so two carts with the same contents are still unequal.
		return id.equals(cart.id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	public LoyaltyCard getLoyaltyCard() {
		return loyaltyCard;
	}

	public DeliveryInfo getDeliveryInfo() {
		return deliveryInfo;
	}

	public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
		this.deliveryInfo = deliveryInfo;
	}

	public void setLoyaltyCard(LoyaltyCard loyaltyCard) {
		this.loyaltyCard = loyaltyCard;
	}

	public Set<String> getHighlightedCategoriesIds() {
		return highlightedCategoriesIds;
	}

	/**
	 * Leaves docType, provider, pendingDateTime, expiresType, workmanComment and offsetMillis
	 * unchanged.
	 */
	public void clear() {
		positionsMap.clear();
		productQuantities.clear();

		store = null;
		loyaltyCard = null;
		deliveryType = null;
		deliveryInfo = null;
		isApplyBonuses = false;
		manualSpendBonuses = BigDecimal.ZERO;
		isSendSmsReceiptByLoyalty = false;
		receiptParent = null;
		clientPhone = null;
		clientEmail = null;
		errandId = null;
		correctionParams = null;
		highlightedCategoriesIds.clear();
		highlightedProductsIds.clear();
		promos.clear();
		promocodes.clear();
		correlationId = UUID.randomUUID().toString();
		cartStartTimeMs = System.currentTimeMillis();
		isAutoCreated = false;
		appliedCombo.clear();
	}

	/**
	 * Returns true if promos were removed at cart level or from any position, telling the caller
	 * to recalculate; promocodes and appliedCombo are kept.
	 */
	public boolean clearDiscounts() {

		boolean isNeedRecalc = false;

		if (!promos.isEmpty()) {
			promos.clear();
			isNeedRecalc = true;
		}

		for (ReceiptPosition position : positionsMap.values()) {

			if (position.isHasPromos()) {
				position.clearPromos();
				isNeedRecalc = true;
			}

		}


		return isNeedRecalc;
	}

	/**
	 * Each call makes a new uuid, so adding the same item twice yields two separate positions; the
	 * price comes from the list chosen by the current delivery type.
	 */
	public ReceiptPosition receiptPositionFromNomenclativeItem(NomenclativeItem item, BigDecimal quantity) {
		ReceiptPosition receiptPosition = ReceiptPosition.builder()
			.documentType(docType)
			.priceListId(getPriceListId())
			.build();
		receiptPosition.setUuid(UUID.randomUUID().toString());
		receiptPosition.setProductUuid(item.getId());
		receiptPosition.setProductId(item.getExtId());
		receiptPosition.setAlcoholProductKindCode(item.getAlcoholProductKindCode());
		receiptPosition.setTareVolume(item.getTareVolume());
		receiptPosition.setAlcoholByVolume(item.getAlcoholByVolume());

		receiptPosition.setTaxMode(item.getTaxMode());
		receiptPosition.setProductType(item.getType());

		receiptPosition.setHasModifiers(item.getModifierGroups() != null && !item.getModifierGroups().isEmpty());

		receiptPosition.setCombinationMatrix(item.getCombinationMatrix());

		receiptPosition.setProductCategoryUuid(item.getParentId());
		receiptPosition.setProductCategoryId(item.getExtParentId());

		// Only the first alcohol code is kept; a null or empty list gives an empty string.
		receiptPosition.setAlcCode(item.getAlcCodeList() != null && !item.getAlcCodeList().isEmpty() ? item.getAlcCodeList().get(0) : "");
		receiptPosition.setProductCode(item.getCode());

		receiptPosition.setMarkingType(item.getMarkingType());
		receiptPosition.setPackingType(item.getPackingType());

		// Цена берётся из выбранного прайс-листа.
		BigDecimal pricePerUnit = item.getCurrentPrice(getPriceListId());


		receiptPosition.setProductPrice(pricePerUnit);

		receiptPosition.setQuantity(quantity);
		receiptPosition.setName(item.getName());
		receiptPosition.setUomId(item.getUomId());
		receiptPosition.setUomName(item.getUomName());
		receiptPosition.setWeightGram(item.getWeightGram());

		receiptPosition.setCountryAdditional(item.getCountryAdditional());

		// Forward tags of products on receipt position
		List<String> tagIds = new ArrayList<>();
		receiptPosition.setTags(tagIds);
		if (!TextUtils.isEmpty(item.getTagsIds())) {
			// Splits on semicolons and drops empty pieces, so "a;;b" yields [a, b].
			for (String tagId : item.getTagsIds().split(";")) {
				if (!tagId.isEmpty())
					tagIds.add(tagId);
			}
		}

		// Rebuilds the item's tax type through its builder, or uses the default none type when the
		// item has no tax type.
		receiptPosition.setTaxType(item.getTaxType() != null ? item.getTaxType().toBuilder().build() : TaxNumberType.createDefaultNone());
		receiptPosition.setAutoProducedByExpires(item.isAutoProducedByExpires());

		return receiptPosition;
	}

	public String getPriceListId() {
		// Falls back to "-1" when there is no delivery type or it names no price list.
		return deliveryType != null && deliveryType.priceListId != null ? deliveryType.priceListId : "-1";
	}

	/* METHODS */

	public List<ReceiptPosition> getPositionsByIdsList(List<String> idsList) {
		// The result follows the order of idsList; ids with no matching position are skipped, and
		// null or empty input gives an empty list.
		List<ReceiptPosition> list = new ArrayList<>();
		if (idsList == null || idsList.isEmpty())
			return list;
		for (String id : idsList) {
			ReceiptPosition position = positionsMap.get(id);
			if (position == null)
				continue;
			list.add(position);
		}
		return list;
	}

	public ReceiptPosition putPosition(NomenclativeItem nomenclativeItem, BigDecimal quantity) {
		// Must run before the put, because once the map holds a position checkStartTime no longer
		// resets the start time.
		checkStartTime();
		ReceiptPosition position = receiptPositionFromNomenclativeItem(nomenclativeItem, quantity);
		positionsMap.put(position.getUuid(), position);
		plusNomenclativeItemQuantity(nomenclativeItem.getId(), quantity);
		return position;
	}

	public ReceiptPosition putPosition(ReceiptPosition position) {
		checkStartTime();
		positionsMap.put(position.getUuid(), position);
		// The product total grows by the position's own quantity.
		plusNomenclativeItemQuantity(position.getProductUuid(), position.getQuantity());
		return position;
	}

	private void checkStartTime() {
		// Only an empty cart restarts the clock, so the time marks when the first position went
		// in.
		if (positionsMap.isEmpty()) {
			cartStartTimeMs = System.currentTimeMillis();
		}
	}

	public List<ReceiptPosition> getPositionsList() {
		return new ArrayList<>(positionsMap.values());
	}

	public BigDecimal getNomenclativeItemQuantity(String productUuid) {
		BigDecimal decimal = productQuantities.get(productUuid);
		// Returns zero for a product with no stored total.
		return decimal == null ? BigDecimal.ZERO : decimal;
	}

	protected void plusNomenclativeItemQuantity(String productUuid, BigDecimal quantity) {
		// Example: a total of 2 plus -2 gives 0, so the key is removed. A null productUuid throws,
		// because ConcurrentHashMap rejects null keys.
		BigDecimal qty = getNomenclativeItemQuantity(productUuid).add(quantity);
		if (qty.compareTo(BigDecimal.ZERO) <= 0) {
			productQuantities.remove(productUuid); // all qty removed with just this one position
		} else {
			productQuantities.put(productUuid, qty);
		}
	}

	public void removePosition(String positionId) {
		ReceiptPosition position = positionsMap.get(positionId);
		if (position == null) {
			Timber.d("Position not exists id=" + positionId);
			return;
		}
		positionsMap.remove(positionId);
		// Negating the quantity takes this position's share off its product total.
		plusNomenclativeItemQuantity(position.getProductUuid(), position.getQuantity().negate());
		checkIsEmpty();
	}


	/**
	 * Resets only the promotions and tracking values; store, loyalty card, delivery details and
	 * appliedCombo stay.
	 */
	public void checkIsEmpty() {
		if (positionsMap.isEmpty()) { // all positions removed - clear cart
			positionsMap.clear();
			productQuantities.clear();
			promos.clear();
			promocodes.clear();
			correlationId = UUID.randomUUID().toString();
			cartStartTimeMs = System.currentTimeMillis();
		}
	}

	public void changePositionQuantity(String positionId, BigDecimal quantity) {
		ReceiptPosition position = positionsMap.get(positionId);
		if (position == null) {
			Timber.d("Position not exists id=" + positionId);
			return;
		}
		// The delta keeps the product total right: changing 3 to 5 adds 2, and changing 3 to 0
		// subtracts 3. A zero quantity leaves the position in the map, so checkIsEmpty does not
		// reset the cart until deleteZeroPositions removes the position.
		BigDecimal delta = quantity.subtract(position.getQuantity());
		positionsMap.put(positionId, position.toBuilder().quantity(quantity).build());
		plusNomenclativeItemQuantity(position.getProductUuid(), delta);
		checkIsEmpty();
	}

	/**
	 * Returns the live map, so changes made by the caller affect the cart.
	 */
	public Map<String, BigDecimal> getProductQuantities() {
		return productQuantities;
	}

	public ReceiptPosition findPositionByNomenclativeItemId(String nomenclativeItemId) {
		// Skips gifts and combo parts and returns the first match in insertion order, or null when
		// there is none.
		for (ReceiptPosition position : positionsMap.values()) {
			if (!position.isGift()
				&& position.getPartOfCombo() == null
				&& position.getProductUuid() != null
				&& position.getProductUuid().equals(nomenclativeItemId)
			)
				return position;
		}
		return null;
	}

	public void deleteZeroPositions() {
		// Iterates over a copy so that removing from the map does not disturb the loop;
		// productQuantities is not touched, because a zero-quantity position adds nothing to it.
		List<ReceiptPosition> lst = new ArrayList<>(positionsMap.values());
		for (ReceiptPosition position : lst) {
			if (position.getQuantity().compareTo(BigDecimal.ZERO) <= 0) {
				positionsMap.remove(position.getUuid());
			}
		}
		checkIsEmpty();
	}

	/**
	 * With false, the answer comes from productQuantities: totals added through
	 * plusNomenclativeItemQuantity are always positive, so the result is true only when no product
	 * total is stored.
	 */
	public boolean isEmpty(boolean onlyByPositions) {
		if (onlyByPositions) {
			return positionsMap.isEmpty();
		}
		// only the first stored quantity is checked
		for (BigDecimal quantity : productQuantities.values()) {
			return quantity.compareTo(BigDecimal.ZERO) <= 0;
		}

		return true;
	}

	public void setExpiresType(ExpiresType expiresType) {
		this.expiresType = expiresType;
	}

	public void setDeliveryType(DeliveryType deliveryType) {
		this.deliveryType = deliveryType;
	}

	public void setManualApplyBonuses(BigDecimal bonusesToSpend) {
		// Sets only the amount; isApplyBonuses is left unchanged.
		manualSpendBonuses = bonusesToSpend;
	}
}
