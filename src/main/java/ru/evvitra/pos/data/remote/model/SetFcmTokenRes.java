/*
 * Response returning a token string read from the "centrifuge_token" key.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class SetFcmTokenRes extends DefRes {
    @SerializedName("centrifuge_token")
    public String centrifugeToken;
}
