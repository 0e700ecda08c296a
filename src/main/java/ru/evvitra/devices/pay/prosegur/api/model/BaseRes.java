/*
 * Error fields shared by responses; errorCode and message are bound to the Spanish JSON keys
 * codigoError and mensajeError.
 */
package ru.evvitra.devices.pay.prosegur.api.model;

import com.google.gson.annotations.SerializedName;

public class BaseRes {
//  JSon sample:
//        {
//                "codigoError": 0,
//                "mensajeError": "string"
//        }

        @SerializedName("codigoError")
        public int errorCode;

        @SerializedName("mensajeError")
        public String message;
}
