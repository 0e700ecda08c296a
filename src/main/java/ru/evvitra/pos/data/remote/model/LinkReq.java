/*
 * Request body carrying a pin under the JSON key pin, set through the constructor.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class LinkReq {
    @SerializedName("pin")
    public String pin;

    public LinkReq(String pin) {
        this.pin = pin;
    }
}
