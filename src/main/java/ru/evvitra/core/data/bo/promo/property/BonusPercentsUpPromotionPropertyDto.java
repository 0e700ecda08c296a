/*
 * Payload for a bonus-percent increase, with a limit type, categories and per-item settings.
 */
package ru.evvitra.core.data.bo.promo.property;

import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.Set;

import ru.evvitra.core.data.bo.enums.promo.PromotionLimitType;

public class BonusPercentsUpPromotionPropertyDto extends BasePromotionPropertyDto {
    @SerializedName("type")
    public PromotionLimitType type;
    /**
     * Promo.getAmount returns this value when promType is bonus_percents_up.
     */
    @SerializedName("bonus_percents_up")
    public double bonusPercentsUp;
    @SerializedName("categories")
    public Set<String> categories;
    /**
     * Maps a string key to per-item settings.
     */
    @SerializedName("nomenclatures")
    public Map < String, PromotionNomenclatureDto > nomenclatures;
}
