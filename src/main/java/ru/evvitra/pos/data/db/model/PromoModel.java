/*
 * Holds a promotion's name, type, call type, nested property, date, weekday, time, address, role
 * and client conditions, and a minimum receipt sum.
 */
package ru.evvitra.pos.data.db.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;
import ru.evvitra.core.data.bo.enums.promo.PromotionCallType;
import ru.evvitra.core.data.bo.enums.promo.PromotionType;
import ru.evvitra.core.data.bo.promo.Property;
import ru.evvitra.core.data.bo.promo.condition.AddressesConditionPart;
import ru.evvitra.core.data.bo.promo.condition.ClientsConditionPart;
import ru.evvitra.core.data.bo.promo.condition.DateConditionPart;
import ru.evvitra.core.data.bo.promo.condition.DowConditionPart;
import ru.evvitra.core.data.bo.promo.condition.RolesConditionPart;
import ru.evvitra.core.data.bo.promo.condition.TimeConditionPart;

/**
 * Общая акция
 */
@EqualsAndHashCode
@ToString
@Getter
@Setter
public class PromoModel {

    public static final String TABLE_NAME = "PROMO_MODEL";

    @NonNull
    private String id;
    /**
     * These fields are public and also get Lombok getters and setters. All of them, together with
     * id, take part in equals and hashCode.
     */
    public String name;
    public String description;
    public PromotionType promType;
    public PromotionCallType promCallType;
    public Property property;
    public DateConditionPart dates;
    public DowConditionPart dow;
    public TimeConditionPart time;
    public AddressesConditionPart addresses;
    public RolesConditionPart roles;
    public ClientsConditionPart clients;
    public double minReceiptSum;
}
