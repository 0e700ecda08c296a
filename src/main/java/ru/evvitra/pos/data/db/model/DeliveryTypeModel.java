/*
 * Lombok generates the accessors, equals, hashCode and toString for this delivery type record;
 * setId rejects null, but the no-argument constructor leaves id null until it is set.
 */
package ru.evvitra.pos.data.db.model;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

/**
 * Тип доставки
 */
@Data
@NoArgsConstructor
public class DeliveryTypeModel {

    public static final String TABLE_NAME = "DELIVERY_TYPE_MODEL";
    private @NonNull String id;
    private String name;
    private String description;
    private double prepaymentMinPercent;
    private double prepaymentDefaultPercent;
    /**
     * For boolean fields that start with "is", Lombok drops that prefix, so this gives
     * isNeedFiscal() and setNeedFiscal().
     */
    private boolean isNeedFiscal;
    private int deliveryTime;
    private boolean canLeaveClient;
    //Группа цен для типа доставки
    private String priceListId;
    private String payType;
}
