/*
 * Response extending BaseRes with an int read from key FskMode.
 */
package ru.evvitra.devices.print.titan.api.model;

import com.google.gson.annotations.SerializedName;

public class StateRes extends BaseRes {
    @SerializedName("FskMode")
    public int fskMode;
}
