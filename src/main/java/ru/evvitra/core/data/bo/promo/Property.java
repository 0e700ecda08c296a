/*
 * Gson-mapped wrapper that pairs a prom_type value with a properties object of a
 * BasePromotionPropertyDto subtype; Promo casts properties according to its own promType.
 */
package ru.evvitra.core.data.bo.promo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.evvitra.core.data.bo.enums.promo.PromotionType;
import ru.evvitra.core.data.bo.promo.property.BasePromotionPropertyDto;

public class Property<T extends BasePromotionPropertyDto> implements Serializable {
    @SerializedName("prom_type")
    public PromotionType promType;

    @SerializedName("properties")
    public T properties;
}
