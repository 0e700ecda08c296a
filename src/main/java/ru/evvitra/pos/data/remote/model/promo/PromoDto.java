package ru.evvitra.pos.data.remote.model.promo;

import com.google.gson.annotations.SerializedName;

import ru.evvitra.core.data.bo.enums.promo.PromotionCallType;
import ru.evvitra.core.data.bo.enums.promo.PromotionType;
import ru.evvitra.core.data.bo.promo.Property;
import ru.evvitra.core.data.bo.promo.property.BasePromotionPropertyDto;
import ru.evvitra.pos.data.remote.model.promo.condition.PromotionConditionDto;

/**
 * One promotion as the server sends it (in PromoRes and as a client's new discount). The sync
 * service turns it into a Promo; promocodesCount only tells whether promo codes exist.
 */
public class PromoDto {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("prom_type")
    public PromotionType promType;

    @SerializedName("prom_call_type")
    public PromotionCallType promCallType;

    @SerializedName("property")
    public Property<BasePromotionPropertyDto> property;

    @SerializedName("condition")
    public PromotionConditionDto condition;

    @SerializedName("promocodes_count")
    public int promocodesCount;
}
