/*
 * Returns documents as a list of items, each wrapping a receipt with its products, additional
 * info, total with discount and product amount; Lombok generates toString for each class.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.ToString;
import ru.evvitra.core.data.bo.AdditionalInfo;

@ToString
public class GetEdoDocsRes extends DefRes {
    public List<EdoDocItem> items;

    @ToString
    public static class EdoDocItem {
        public EdoDocReceipt receipt;
    }

    @ToString
    public static class EdoDocReceipt {
        public List<EdoDocProduct> products;

        public AdditionalInfo additionalInfo;

        @SerializedName("total_w_discount")
        public double totalWithDiscount;

        @SerializedName("products_amount")
        public double productsAmount;
    }

    @ToString(onlyExplicitlyIncluded = true)
    public static class EdoDocProduct {
        @ToString.Include
        public String id;

        @ToString.Include
        public double count;

        @ToString.Include
        public double price;

        @ToString.Include
        @SerializedName("price_w_discount")
        public double priceWithDiscount;

        @ToString.Include
        @SerializedName("uom_id")
        public String uomId;

        @ToString.Include
        @SerializedName("tax")
        public TaxTypeDto tax;
    }
}
