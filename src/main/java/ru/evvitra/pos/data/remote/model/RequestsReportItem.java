/*
 * One row of the requests report, pairing a short nomenclature with its request figures. Each
 * figure is a double and defaults to 0 when its key is missing.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class RequestsReportItem {
    @SerializedName("min_request")
    public double minRequest;
    @SerializedName("quantum" )
    public double quantum;
    @SerializedName("loss_average")
    public double lossAverage;
    @SerializedName("day_reserve")
    public double dayReserve;
    @SerializedName("day_reserve_limit")
    public double dayReserveLimit;
    @SerializedName("limit")
    public double limit;
    @SerializedName("current_request")
    public double currentRequest;
    @SerializedName("recommend_request" )
    public double recommendRequest;
    @SerializedName("remainders")
    public double remainders;

    public NomenclatureDtoShort nomenclature;
}
