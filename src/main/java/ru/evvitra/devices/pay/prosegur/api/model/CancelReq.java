/*
 * Body of a cancel command naming the operation, the point of sale and the device, each sent as a
 * string under its own key.
 */
package ru.evvitra.devices.pay.prosegur.api.model;

import com.google.gson.annotations.SerializedName;

public class CancelReq extends BaseReq {
//        {
//                "operationId": "string",
//                "posId": "string",
//                "deviceId": "string"
//        }

        @SerializedName("operationId") public String operationId;

        @SerializedName("posId") public String posId;

        @SerializedName("deviceId") public String deviceId;
}
