/*
 * Gift settings made up of a gift limit, a can_collect flag and the gift items mapped by string
 * key.
 */
package ru.evvitra.core.data.bo.promo.property;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class SalesCounterGiftNomenclatureDto implements Serializable {
    @SerializedName("gift_limit")
    public int giftLimit;
    @SerializedName("can_collect")
    public boolean canCollect;
    @SerializedName("nomenclatures")
    public Map < String, PromotionNomenclatureDto > nomenclatures;
}
