/*
 * Payload carrying only an item map; Promo.getAmount has no branch for this class.
 */
package ru.evvitra.core.data.bo.promo.property;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class PriceReplacePromotionPropertyDto extends BasePromotionPropertyDto{
    @SerializedName("nomenclatures")
    public Map <String, PromotionNomenclatureDto> nomenclatures;
}
