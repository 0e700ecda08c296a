/*
 * Sales counter payload with a count threshold, a day span, gift settings, categories and items;
 * Promo.getAmount has no branch for it.
 */
package ru.evvitra.core.data.bo.promo.property;

import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.Set;

import ru.evvitra.core.data.bo.enums.promo.PromotionLimitType;
import ru.evvitra.core.data.bo.enums.promo.SalesCounterGiftType;

public class SalesCounterPromotionPropertyDto extends BasePromotionPropertyDto {
    @SerializedName("type")
    public PromotionLimitType type;
    @SerializedName("need_count")
    public int needCount;
    @SerializedName("days")
    public int days;
    /**
     * Marked deprecated, yet Gson still maps it from gift_type.
     */
    @SerializedName("gift_type")
    @Deprecated
    public SalesCounterGiftType giftType;
    @SerializedName("gift_nomenclature")
    public SalesCounterGiftNomenclatureDto giftNomenclature;
    /**
     * Also deprecated and still mapped; it stays 0.0 when the key is absent.
     */
    @SerializedName("bonuses_amount")
    @Deprecated
    public double bonusesAmount;
    @SerializedName("categories")
    public Set<String> categories;
    @SerializedName("nomenclatures")
    public Map < String, PromotionNomenclatureDto > nomenclatures;
}
