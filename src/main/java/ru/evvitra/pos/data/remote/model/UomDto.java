/*
 * Serializable Gson model of one unit record, where @SerializedName maps the JSON keys short,
 * weight_gram, system and parent_id to camelCase fields.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UomDto implements Serializable {
    public String id;
    public String name;
    @SerializedName("short")
    public String shortName;
    /**
     * Because this is a primitive double, it stays 0.0 when the key is missing from the JSON.
     */
    @SerializedName("weight_gram")
    public double weightGram;
    @SerializedName("system")
    public boolean isSystem;
    @SerializedName("parent_id")
    public String parentId;
}
