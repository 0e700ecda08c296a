/*
 * Login result holding only the access token read from access_token.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class LoginRes {
    @SerializedName("access_token")
    public String accessToken;
}
