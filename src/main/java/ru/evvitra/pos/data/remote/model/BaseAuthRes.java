/*
 * Adds to the common success and errors response the access token, API token and device returned
 * on authentication.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class BaseAuthRes extends DefRes {
    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("api_token")
    public String apiToken;

    @SerializedName("device")
    public DeviceDto device;
}
