/*
 * Response carrying recalculated recommendations for one plan step in item, plus two nested shapes
 * for per-address counts and product links. Data repeats the step fields of PlanStepDto and holds
 * products as PlanElementDto, whose per-address lists use AmountToAddressDto. CountForAddress
 * mirrors the server fields of AmountToAddressDto under the same keys, and ProductInfo ties a
 * product and its step to a list of CountForAddress entries.
 */
package ru.evvitra.pos.data.remote.model.production;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;
import java.util.Map;

import ru.evvitra.pos.data.remote.model.AddressDto;
import ru.evvitra.pos.data.remote.model.DefRes;

public class PlanStepRecommendationsRes extends DefRes {

    /**
     * item has no key annotation and stays null when the response does not contain it.
     */
    public Data item;

    @Override
    public String toString() {
        return "PlanStepRecommendationsRes(item=" + this.item + ")";
    }

    /**
     * Unlike AmountToAddressDto, auto is read only from the key auto with no isAuto alternate, and
     * currentRemainders, leftToSale, comingProduced and saleAverage are bound to explicit keys
     * here.
     */
    public static class CountForAddress {

        @SerializedName("address_id")
        public String addressId;

        /**
         * isHome has no key annotation and defaults to false.
         */
        public boolean isHome = false;

        @SerializedName("prod_step_nom_id")
        public String prodPlanElementId;

        @SerializedName("amount")
        public double amount;

        @SerializedName("address")
        public AddressDto address;

        @SerializedName("correction")
        public double correction;

        @SerializedName("auto")
        public boolean isAuto;

        @SerializedName("time")
        public String time;

        /**
         * percents is a boxed Double, so an absent value stays null rather than 0;
         * AmountToAddressDto.isAutoCalc treats any non-null percents as auto-calculated.
         */
        @SerializedName("percents")
        public Double percents;

        @SerializedName("use_request")
        public boolean useRequest;

        @SerializedName("currentRemainders")
        public double currentRemainders;

        @SerializedName("leftToSale")
        public double leftToSale;

        @SerializedName("comingProduced")
        public double comingProduced;

        @SerializedName("saleAverage")
        public double saleAverage;

        @SerializedName("is_approximately")
        public boolean isApproximately;

        @SerializedName("source")
        public Map<String, Double> source;

        /**
         * Prints every field, including address and the source map through their own toString.
         */
        @Override
        public String toString() {
            return "PlanStepRecommendationsRes.CountForAddress(addressId=" + this.addressId + ", isHome=" + this.isHome + ", prodPlanElementId=" + this.prodPlanElementId + ", amount=" + this.amount + ", address=" + this.address + ", correction=" + this.correction + ", isAuto=" + this.isAuto + ", time=" + this.time + ", percents=" + this.percents + ", useRequest=" + this.useRequest + ", currentRemainders=" + this.currentRemainders + ", leftToSale=" + this.leftToSale + ", comingProduced=" + this.comingProduced + ", saleAverage=" + this.saleAverage + ", isApproximately=" + this.isApproximately + ", source=" + this.source + ")";
        }
    }

    public static class Data {
        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("device_log_id")
        public String deviceLogId;

        /**
         * The key step_calculate_time fills calculateTime, the same field name PlanStepDto uses.
         */
        @SerializedName("step_calculate_time")
        public Date calculateTime;

        /**
         * products holds full PlanElementDto objects, which Data.toString expands field by field
         * through their own toString.
         */
        @SerializedName("products")
        public List<PlanElementDto> products;

        @SerializedName("cat_id")
        public String categoryId;

        @SerializedName("OA_tag_id")
        public String oaTagId;

        @Override
        public String toString() {
            return "PlanStepRecommendationsRes.Data(id=" + this.id + ", name=" + this.name + ", deviceLogId=" + this.deviceLogId + ", calculateTime=" + this.calculateTime + ", products=" + this.products + ", categoryId=" + this.categoryId + ", oaTagId=" + this.oaTagId + ")";
        }
    }

    public static class ProductInfo {

        @SerializedName("id")
        public String id;

        @SerializedName("step_id")
        public String stepId;

        /**
         * isResource defaults to false when is_resource is missing.
         */
        @SerializedName("is_resource")
        public boolean isResource;

        @SerializedName("nomenclature_id")
        public String nomenclatureId;

        @SerializedName("count_for_address")
        public List<CountForAddress> countForAddress;

        @Override
        public String toString() {
            return "PlanStepRecommendationsRes.ProductInfo(id=" + this.id + ", stepId=" + this.stepId + ", isResource=" + this.isResource + ", nomenclatureId=" + this.nomenclatureId + ", countForAddress=" + this.countForAddress + ")";
        }
    }
}
