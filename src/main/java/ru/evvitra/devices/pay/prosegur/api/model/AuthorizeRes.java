/*
 * Login response that adds the token to the error code and message from BaseRes; Gson skips sample
 * keys with no matching field, such as the expiry.
 */
package ru.evvitra.devices.pay.prosegur.api.model;

import com.google.gson.annotations.SerializedName;

public class AuthorizeRes extends BaseRes
{
//        {
//                "codigoError": 0,
//                "mensajeError": null,
//                "token": "string",
//                "fechaCaducidadToken": "2019-04-11T14:01:00"
//        }

        @SerializedName("token")
        public String token;
}
