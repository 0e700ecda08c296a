package ru.evvitra.core.data.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import ru.evvitra.core.data.bo.cart.PromoInfo;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.MarkingType;
import ru.evvitra.core.data.bo.enums.NomenclativeType;
import ru.evvitra.core.data.bo.enums.PackingType;
import ru.evvitra.core.data.bo.enums.SettlementMethod;
import ru.evvitra.core.data.bo.enums.TaxMode;
import ru.evvitra.core.data.bo.enums.promo.PromotionType;
import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.core.data.bo.promo.PromoComboKey;

/**
 * Позиция чека. Prices and sums are money (2 places); the calculator fills the position* sums,
 * the parts (round, bonuses) and appliedDiscounts from productPrice, quantity, modifiers and
 * promos, all of which start at zero. Stored as JSON inside the receipt row.
 */
@Data
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
public class ReceiptPosition implements Serializable {

    private String uuid;
    private String productUuid;
    private String productId;
    private String productCode;
    private String productCategoryUuid;
    private String productCategoryId;
    private NomenclativeType productType;
    private String name;
    private String uomId;
    private String uomName;
    private BigDecimal weightGram;
    private String priceListId;
    private DocType documentType;

    private TaxMode taxMode;
    private TaxNumberType taxType;
    /** Способ расчёта; по умолчанию полный расчёт */
    @Builder.Default
    private SettlementMethod settlementMethod = SettlementMethod.FULL_SETTLEMENT;
    private String countryAdditional;

    private MarkingType markingType;
    private PackingType packingType;
    private MarkingInfo markingInfo;
    private String mark;
    private String barcode;
    private String alcCode;
    private Long alcoholProductKindCode;
    private BigDecimal alcoholByVolume;
    private BigDecimal tareVolume;
    private String tapId;
    /** Параметры заявки (для документа REQUEST) */
    private RequestReport requestParams;

    private boolean hasModifiers;
    /** Never null: the kassa and edit screens add to and clear this list in place. */
    @Builder.Default
    private List<Modifier> modifiers = new ArrayList<>();
    private List<CombinationMatrix> combinationMatrix;
    private List<String> tags;
    private boolean autoProducedByExpires;

    /** Цена за единицу товара */
    private BigDecimal productPrice;
    /** Цена за единицу с модификаторами, без скидок */
    @Builder.Default
    private BigDecimal productPriceWithoutDiscounts = BigDecimal.ZERO;
    /** Количество */
    private BigDecimal quantity;
    /** Цена позиции, введённая вручную */
    private BigDecimal manualPositionPrice;
    /** Стоимость позиции без скидок */
    @Builder.Default
    private BigDecimal positionPriceWithoutDiscounts = BigDecimal.ZERO;
    /** Стоимость позиции после бонусов, до скидок и округления */
    @Builder.Default
    private BigDecimal positionTotalWithoutRound = BigDecimal.ZERO;
    /** Итоговая стоимость позиции */
    @Builder.Default
    private BigDecimal positionPrice = BigDecimal.ZERO;
    @Builder.Default
    private BigDecimal positionDiscountSum = BigDecimal.ZERO;
    @Builder.Default
    private BigDecimal positionDiscountPercents = BigDecimal.ZERO;
    @Builder.Default
    private BigDecimal positionTax = BigDecimal.ZERO;
    @Builder.Default
    private BigDecimal roundPart = BigDecimal.ZERO;
    @Builder.Default
    private BigDecimal bonusesPart = BigDecimal.ZERO;

    /** Подарок за комбо: ключ комбо, для которого позиция добавлена */
    private PromoComboKey giftForCombo;
    /** Часть комбо */
    private PromoComboKey partOfCombo;
    @Builder.Default
    private Set<Promo> promos = new HashSet<>();
    @Builder.Default
    private Map<String, PromoInfo> appliedDiscounts = new HashMap<>();

    public boolean isGift() {
        return giftForCombo != null;
    }

    /**
     * Adds the promo. A position keeps one promo per type, so an earlier promo of the same type
     * is replaced; only sales counters stack.
     */
    public void addPromo(Promo promo) {
        if (promos == null) {
            promos = new HashSet<>();
        }
        if (promo.promType != PromotionType.sales_counter) {
            removePromosByType(promo.promType);
        }
        promos.add(promo);
    }

    public void removePromosByType(PromotionType type) {
        if (promos != null) {
            promos.removeIf(promo -> promo.promType == type);
        }
    }

    public void removePromoById(String id) {
        if (promos != null) {
            promos.removeIf(promo -> promo.id != null && promo.id.equals(id));
        }
    }

    /**
     * Ids of the chosen modifiers that take part in the combination matrix; empty without them.
     */
    public Set<String> getCurrentCombination() {
        Set<String> ids = new HashSet<>();
        if (modifiers != null) {
            for (Modifier modifier : modifiers) {
                if (modifier.isCombination()) {
                    ids.add(modifier.getId());
                }
            }
        }
        return ids;
    }

    public boolean isWeight() {
        return weightGram != null && weightGram.compareTo(BigDecimal.ZERO) != 0;
    }

    /**
     * Same rule as NomenclativeItem.isAllowedForTap: dry-packed alcohol or beer with a product
     * kind code.
     */
    public boolean isAllowedForTap() {
        return packingType == PackingType.DRY && alcoholProductKindCode != null && markingType != null
                && (markingType == MarkingType.ALCOHOL_NOT_MARKED || markingType == MarkingType.BEER || markingType == MarkingType.ALCOHOL);
    }

    /**
     * A gift has nothing to edit unless it carries modifiers.
     */
    public boolean canBeModified() {
        return !isGift() || hasModifiers;
    }

    public boolean isHasPromos() {
        return promos != null && !promos.isEmpty();
    }

    public void clearPromos() {
        if (promos != null) {
            promos.clear();
        }
    }

    public List<Promo> getPromosByType(PromotionType type) {
        List<Promo> list = new ArrayList<>();
        if (promos == null) return list;
        for (Promo promo : promos) {
            if (promo.promType == type) {
                list.add(promo);
            }
        }
        return list;
    }
}
