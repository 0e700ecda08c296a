/*
 * Body of a sale command: operation id, amount, currency, point of sale and device.
 */
package ru.evvitra.devices.pay.prosegur.api.model;

import com.google.gson.annotations.SerializedName;

public class SaleReq extends BaseReq {
//        {
//                "operationId": "string",
//                "amount": 0,
//                "currency": "string",
//                "posId": "string",
//                "deviceId": "string"
//        }

        @SerializedName("operationId") public String operationId;

        /**
         * Held as a long, so it is written as a JSON integer with no fractional part.
         */
        @SerializedName("amount") public long amount;

        @SerializedName("currency") public String currency;

        @SerializedName("posId") public String posId;

        @SerializedName("deviceId") public String deviceId;
}
