/*
 * Login request carrying the API token under api_token, set through the constructor.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class LoginReq {
    @SerializedName("api_token")
    public String apiToken;

    public LoginReq(String apiToken) {
        this.apiToken = apiToken;
    }
}
