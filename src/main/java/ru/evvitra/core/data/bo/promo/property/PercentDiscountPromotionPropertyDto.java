/*
 * Percent discount payload; Promo.getAmount returns its amount when promType is percent_discount.
 */
package ru.evvitra.core.data.bo.promo.property;

import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.Set;

import ru.evvitra.core.data.bo.enums.promo.PromotionLimitType;

public class PercentDiscountPromotionPropertyDto extends BasePromotionPropertyDto{
    @SerializedName("type")
    public PromotionLimitType type;
    @SerializedName("amount")
    public double amount;
    /**
     * Categories and nomenclatures are separate collections; either stays null when its key is
     * absent.
     */
    @SerializedName("categories")
    public Set<String> categories;
    @SerializedName("nomenclatures")
    public Map<String, PromotionNomenclatureDto> nomenclatures;
}
