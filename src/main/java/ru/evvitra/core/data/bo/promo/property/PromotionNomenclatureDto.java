/*
 * Per-item promotion settings read from JSON: price, amount, bonus increase, discount, a noLimit
 * flag and a combination matrix.
 */
package ru.evvitra.core.data.bo.promo.property;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Set;

public class PromotionNomenclatureDto implements Serializable {
    @SerializedName("price")
    public double price;
    @SerializedName("amount")
    public double amount;
    @SerializedName("bonus_up")
    public double bonusUp;
    @SerializedName("discount")
    public double discount;
    @SerializedName("no_limit")
    public boolean noLimit;
    /**
     * A set of string sets; the primitive fields above stay 0 or false when their keys are
     * missing.
     */
    @SerializedName("combination_matrix")
    public Set<Set<String>> combinationMatrix;
}
