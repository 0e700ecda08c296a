/*
 * Update response carrying version update data and device parameters.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class NeUpdateRes extends DefRes{
    @SerializedName("version_update")
    public VersionUpdate versionUpdate;

    public DeviceParams params;
}
