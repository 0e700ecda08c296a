/*
 * Holds one amount, which Promo.getAmount returns for receipt_sum_discount.
 */
package ru.evvitra.core.data.bo.promo.property;

import com.google.gson.annotations.SerializedName;

public class ReceiptSumDiscountPromotionPropertyDto extends BasePromotionPropertyDto {

    @SerializedName("amount")
    public double amount;
}
