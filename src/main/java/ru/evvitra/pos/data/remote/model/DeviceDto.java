/*
 * Identifies a registered device by id, name, owning account and device type, each read from a
 * snake_case JSON key.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import ru.evvitra.core.data.bo.enums.MkDeviceType;

public class DeviceDto {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("account_id")
    public String accountId;

    @SerializedName("device_type")
    public MkDeviceType deviceType;

}
