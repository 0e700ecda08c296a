/*
 * Token response in which the snake_case keys token_type, expires_in, access_token and id_token
 * map to camelCase fields. expiresIn is 0 when the key is absent.
 */
package ru.evvitra.pos.data.remote.model.crpt.marking.auth;

import com.google.gson.annotations.SerializedName;

public class PermissiveAccessRes {

    @SerializedName("token_type") public String tokenType;
    @SerializedName("expires_in") public long expiresIn;
    @SerializedName("access_token") public String accessToken;
    @SerializedName("id_token") public String idToken;
}
