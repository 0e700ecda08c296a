/*
 * Request body carrying one token string under the "token" key, set through the constructor.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class SetFcmTokenReq {
    @SerializedName("token")
    public String token;

    public SetFcmTokenReq(String token) {
        this.token = token;
    }
}
