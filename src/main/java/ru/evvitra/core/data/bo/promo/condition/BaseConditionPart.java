/*
 * Shared base giving condition parts a promotion type and a noLimit flag; ClientsConditionPart
 * does not extend it.
 */
package ru.evvitra.core.data.bo.promo.condition;

import java.io.Serializable;

import ru.evvitra.core.data.bo.enums.promo.PromotionType;

public abstract class BaseConditionPart implements Serializable {
    public PromotionType promType;
    public boolean noLimit;

}
