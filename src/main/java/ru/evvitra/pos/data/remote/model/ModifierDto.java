/*
 * One modifier option with price and flags; isOn and isMultiple come from is_on and is_multiple.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class ModifierDto {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("price")
    public double price;

    @SerializedName("is_on")
    public boolean isOn;

    @SerializedName("is_multiple")
    public boolean isMultiple;
}
