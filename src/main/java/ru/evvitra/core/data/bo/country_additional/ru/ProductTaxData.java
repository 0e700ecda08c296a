/*
 * Wraps one PaymentObject value that Gson maps under the key paymentObject; it stays null when
 * that key is absent.
 */
package ru.evvitra.core.data.bo.country_additional.ru;

import com.google.gson.annotations.SerializedName;

public class ProductTaxData {
    @SerializedName("paymentObject")
    public PaymentObject paymentObject;

    @Override
    public String toString() {
        return "ProductTaxData(paymentObject=" + paymentObject + ")";
    }
}
