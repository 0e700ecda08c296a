/*
 * Response extending BaseRes with an int read from key NRcpt.
 */
package ru.evvitra.devices.print.titan.api.model;

import com.google.gson.annotations.SerializedName;

public class LastReceiptRes extends BaseRes {
    @SerializedName("NRcpt")
    public int nRcpt;
}
