/*
 * Response that adds an int read from key no to BaseRes.
 */
package ru.evvitra.devices.print.titan.api.model;

import com.google.gson.annotations.SerializedName;

public class CheckRes extends BaseRes {
    @SerializedName("no")
    public int no;
}
