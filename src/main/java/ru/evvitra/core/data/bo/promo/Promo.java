/*
 * A promotion record in which promType decides which property subclass sits in
 * property.properties, and condition parts hold dates, clients, addresses, time, weekdays and
 * roles. Equality and hashing use only id, so two Promo objects with the same id act as one map
 * key or set member. getAmount reads a numeric value from the type-specific property, while the
 * two combo accessors cast to the combo property and reject any other promType.
 */
package ru.evvitra.core.data.bo.promo;

import java.io.Serializable;
import java.util.Objects;

import ru.evvitra.core.data.bo.enums.promo.PromotionCallType;
import ru.evvitra.core.data.bo.enums.promo.PromotionType;
import ru.evvitra.core.data.bo.promo.condition.AddressesConditionPart;
import ru.evvitra.core.data.bo.promo.condition.ClientsConditionPart;
import ru.evvitra.core.data.bo.promo.condition.DateConditionPart;
import ru.evvitra.core.data.bo.promo.condition.DowConditionPart;
import ru.evvitra.core.data.bo.promo.condition.RolesConditionPart;
import ru.evvitra.core.data.bo.promo.condition.TimeConditionPart;
import ru.evvitra.core.data.bo.promo.property.BasePromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.BonusPercentsUpPromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.ComboPromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.PercentDiscountPromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.ReceiptSumDiscountPromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.TargetActionType;

public class Promo implements Serializable {
    public String id;
    public String name;
    public String description;

    public PromotionCallType promCallType;
    public PromotionType promType;

    public Property<BasePromotionPropertyDto> property;

    public DateConditionPart dates;
    public ClientsConditionPart clients;
    public AddressesConditionPart addresses;
    public TimeConditionPart time;
    public DowConditionPart dow;
    public RolesConditionPart roles;

    public double minReceiptSum;



    /**
     * Compares id alone; every other field is ignored, and two promos whose ids are both null are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Promo promo = (Promo) o;
        return Objects.equals(id, promo.id);
    }

    /**
     * Picks the field by promType: receipt_sum_discount and percent_discount give amount, and
     * bonus_percents_up gives bonusPercentsUp. Any other type, or a null property or properties,
     * gives 0.0. Each cast assumes that properties matches promType; a mismatch throws
     * ClassCastException.
     */
    public double getAmount() {

        if (property != null && property.properties != null) {
        if (promType == PromotionType.receipt_sum_discount) {
            return ((ReceiptSumDiscountPromotionPropertyDto) property.properties).amount;
        }
        if (promType == PromotionType.percent_discount) {
                return ((PercentDiscountPromotionPropertyDto) property.properties).amount;
            }
        if (promType == PromotionType.bonus_percents_up) {
                return ((BonusPercentsUpPromotionPropertyDto) property.properties).bonusPercentsUp;
            }
        }

        return 0.0;
    }

    /**
     * Throws IllegalStateException unless promType is combo; with combo set, a null property still
     * ends in NullPointerException.
     */
    public TargetActionType getTargetActionType() {
        if (promType != PromotionType.combo) throw new IllegalStateException("promType != PromotionType.combo");
        return ((ComboPromotionPropertyDto) property.properties).targetAction;
    }

    public ComboPromotionPropertyDto getComboProperty() {
        if (promType != PromotionType.combo) throw new IllegalStateException("promType != PromotionType.combo");
        return (ComboPromotionPropertyDto) property.properties;
    }

    /**
     * Hashes id alone, matching equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
