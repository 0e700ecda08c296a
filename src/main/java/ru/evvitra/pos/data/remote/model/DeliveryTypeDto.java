/*
 * Describes a delivery option: price list, delivery time, whether an address or fiscal receipt is
 * needed, pay type and prepayment percentages.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import ru.evvitra.core.data.bo.enums.DeliveryPayType;

public class DeliveryTypeDto {
    @SerializedName("id")
    public String id;

    @SerializedName("price_list_id")
    public String priceListId;

    @SerializedName("name")
    public String name;

    @SerializedName("delivery_time")
    public int deliveryTime;

    @SerializedName("description")
    public String description;

    @SerializedName("need_delivery_address")
    public boolean needDeliveryAddress;

    /**
     * The JSON key need_fiscal maps to isNeedFiscal.
     */
    @SerializedName("need_fiscal")
    public boolean isNeedFiscal;

    @SerializedName("pay_type")
    public DeliveryPayType payType;

    /**
     * The default and minimum prepayment percentages are separate doubles.
     */
    @SerializedName("prepayment_default_percent")
    public double prepaymentDefaultPercent;

    @SerializedName("prepayment_min_percent")
    public double prepaymentMinPercent;
}
