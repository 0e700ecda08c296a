/*
 * Lists requests per address, each mapping string keys to a price and an amount held as
 * BigDecimal.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import ru.evvitra.core.data.bo.plan.stumps.PlanAddressShort;

public class GetRequestsRes extends DefRes {
    public List<Item> items;

    public static class Item {
        @SerializedName("address_id")
        public String                        addressId;
        public PlanAddressShort              address;
        public Map<String, NomenclaturesInfo> nomenclatures;
    }

    public static class NomenclaturesInfo {
        public BigDecimal price;
        public BigDecimal amount;
    }
}
