/*
 * Cancel response whose single result string Gson maps onto a CancelResultType constant.
 */
package ru.evvitra.devices.pay.prosegur.api.model;

import com.google.gson.annotations.SerializedName;

public class CancelRes {
//        {
//                "result": "string"
//        }

        @SerializedName("result") public CancelResultType result;
}
