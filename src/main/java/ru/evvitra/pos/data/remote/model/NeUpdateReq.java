/*
 * Request sending the current version with device status and device parameters.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class NeUpdateReq {
    @SerializedName("current_version")
    public String currentVersion;
    public DeviceStatus status;

    public DeviceParams params;
}
