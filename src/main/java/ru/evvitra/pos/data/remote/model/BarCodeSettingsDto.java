/*
 * Holds barcode settings from the server: a template, a prefix and an integer precision.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class BarCodeSettingsDto {
    @SerializedName("template")
    public String template;

    @SerializedName("prefix")
    public String prefix;

    @SerializedName("precision")
    public int precision;
}
