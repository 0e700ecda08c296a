/*
 * Wraps the JSON "conditions" object, whose parts (weekday, time, dates, addresses, clients, roles
 * and a minimum receipt sum) each describe one restriction on a promotion.
 */
package ru.evvitra.pos.data.remote.model.promo.condition;

import com.google.gson.annotations.SerializedName;

public class PromotionConditionDto {

    @SerializedName("conditions")
    public Condition conditions;

    public static class Condition {
        public DowConditionPartDto dow;

        public TimeConditionPartDto time;

        public DateConditionPartDto dates;

        public AddressesConditionPartDto addresses;

        public ClientsConditionPartDto clients;

        /**
         * Primitive double, so Gson leaves it at 0.0 when the key is absent.
         */
        @SerializedName("min_receipt_sum")
        public double minReceiptSum;

        public RolesConditionPartDto roles;
    }
}
