/*
 * Response of a sale status query: the status maps onto SaleStatusType and comes with the same
 * three money totals SaleRes returns, so progress can be followed while the status is IN_PROGRESS.
 */
package ru.evvitra.devices.pay.prosegur.api.model;

import com.google.gson.annotations.SerializedName;

public class StatusSaleRes {
//        {
//                "statusSale": "string",
//                "totalDeposited": 0,
//                "totalDispensed": 0,
//                "totalNotDispensed": 0
//        }

        @SerializedName("statusSale") public SaleStatusType statusSale;

        @SerializedName("totalDeposited") public long totalDeposited;

        @SerializedName("totalDispensed") public long totalDispensed;

        @SerializedName("totalNotDispensed") public long totalNotDispensed;
}
