/*
 * Maps string keys to the last known price with its unit of measure, unit name and tax.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

public class LastPricesRes extends DefRes {

    public Map<String, Data> items;

    /**
     * Serializable, so entries can be Java-serialized; that succeeds only if the tax object is
     * serializable too.
     */
    public static class Data implements Serializable {
        public BigDecimal    price;

        @SerializedName("uom_id")
        public String        uomId;

        @SerializedName("tax")
        public TaxTypeDto tax;

        @SerializedName("uom_name")
        public String        uomName;
    }
}
