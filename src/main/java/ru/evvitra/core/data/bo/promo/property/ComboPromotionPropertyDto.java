/*
 * Combo promotion payload, read through Promo.getComboProperty and getTargetActionType, holding
 * three item maps, a target action and a required amount.
 */
package ru.evvitra.core.data.bo.promo.property;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ComboPromotionPropertyDto extends BasePromotionPropertyDto {

    /**
     * Has no SerializedName, so Gson uses the field name, comment, as its key.
     */
    public String comment;
    @SerializedName("nomenclatures")
    public Map<String, PromotionNomenclatureDto> nomenclatures;
    @SerializedName("nomenclatures_with_discount")
    public Map<String, PromotionNomenclatureDto> nomenclaturesWithDiscount;
    @SerializedName("nomenclatures_required")
    public Map<String, PromotionNomenclatureDto> nomenclaturesRequired;
    @SerializedName("target_action")
    public TargetActionType targetAction;
    /**
     * A primitive int, so it stays 0 when the key is absent from the JSON.
     */
    @SerializedName("required_amount")
    public int requiredAmount;
}
