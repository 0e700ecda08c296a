/*
 * Holds an error reply; Gson maps the JSON key "Message" onto message.
 */
package ru.evvitra.devices.pay.uralprombank_sbp.api;

import com.google.gson.annotations.SerializedName;

public class QrErrorRes {
    @SerializedName("Message")
    public String message;
}
