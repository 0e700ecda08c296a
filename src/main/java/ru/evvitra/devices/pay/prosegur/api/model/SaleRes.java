/*
 * Sale response that keeps result as a raw string, so callers map it through
 * SaleResultType.toErrorText or safetyValueOf; it also carries the deposited, dispensed and
 * not-dispensed totals.
 */
package ru.evvitra.devices.pay.prosegur.api.model;

import com.google.gson.annotations.SerializedName;

public class SaleRes {
//        {
//                "result": "string",
//                "totalDeposited": 0,
//                "totalDispensed": 0,
//                "totalNotDispensed": 0
//        }

        @SerializedName("result") public String result;

        @SerializedName("totalDeposited") public long totalDeposited;

        @SerializedName("totalDispensed") public long totalDispensed;

        @SerializedName("totalNotDispensed") public long totalNotDispensed;
}
