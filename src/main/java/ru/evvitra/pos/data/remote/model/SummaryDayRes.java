/*
 * Daily summary figures, several of them read from hyphenated JSON keys such as "receipt-average".
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class SummaryDayRes extends DefRes {
    public double revenue;

    @SerializedName("receipt-average")
    public double receiptAverage;

    public double rating;

    @SerializedName("revenue-plan")
    public double revenuePlan;

    @SerializedName("revenue-prognosis")
    public double revenuePrognosis;

    /**
     * Because the field is transient, Gson skips it when reading and writing, so it only holds a
     * value set in code.
     */
    public transient long time;
}
