/*
 * Kiosk request to call an employee. Gson reads the JSON key device_id into deviceId.
 */
package ru.evvitra.pos.service.push;

import com.google.gson.annotations.SerializedName;

public class KioskCallEmployeeMessage {
    @SerializedName("device_id")
    public String deviceId;
}
