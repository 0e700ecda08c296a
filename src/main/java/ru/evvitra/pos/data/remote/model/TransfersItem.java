/*
 * One stock movement row for a nomenclature: start and end counts, total input and output, and a
 * breakdown by operation. Each of these figures is a Value holding an amount and a sum. The
 * breakdown maps uppercase operation keys from the JSON to separate fields. An operation key
 * absent from the response leaves its field null, so readers must check each one before use.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class TransfersItem {
    public NomenclatureDtoShort nomenclature;
    @SerializedName("operations_stat")
    public OperationsStat operationsStat;
    @SerializedName("start_count")
    public Value startCount;
    @SerializedName("end_count")
    public Value endCount;
    public Value input;
    public Value output;
    @SerializedName("reminders_percent")
    public double remindersPercent;

    public static class OperationsStat{
        @SerializedName("ENTER")
        public Value enter;
        @SerializedName("GRADING")
        public Value grading;
        /**
         * return is a Java keyword, so the field is named returnValue while the JSON key stays
         * "RETURN".
         */
        @SerializedName("RETURN")
        public Value returnValue;
        @SerializedName("INV_DELTA")
        public Value invDelta;
        @SerializedName("MOVE_GOODS")
        public Value moveGoods;
        @SerializedName("CONSUMPTION")
        public Value consumption;
        @SerializedName("FISCAL_RETURN")
        public Value fiscalReturn;
        @SerializedName("CONSUMPTION_RETURN")
        public Value consumptionReturn;
        @SerializedName("INCOME_GOODS")
        public Value incomeGoods;
        @SerializedName("SALE")
        public Value sale;
        @SerializedName("FULL_RETURN")
        public Value fullReturn;
        @SerializedName("EXPIRES")
        public Value expires;
        @SerializedName("REDUCE_BY_PRODUCED")
        public Value reduceByProduced;
        @SerializedName("PRODUCED")
        public Value produced;
        @SerializedName("REJECT")
        public Value reject;
        @SerializedName("TOTAL_REJECT")
        public Value totalReject;

    }
    public static class Value{
        public double amount;
        public double sum;
    }
}
