/*
 * Concrete base for promotion property payloads; Gson maps its prom_type key, and subclasses add
 * type-specific fields.
 */
package ru.evvitra.core.data.bo.promo.property;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.evvitra.core.data.bo.enums.promo.PromotionType;

public class BasePromotionPropertyDto implements Serializable {

    @SerializedName("prom_type")
    public PromotionType promType;

}
