/*
 * Tag read from JSON. It is Serializable, and its fields are only strings and a boolean, so the
 * whole object can go through Java serialization.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TagDto implements Serializable {
    public String id;
    public String name;

    @SerializedName("short_name")
    public String shortName;

    public String color;

    @SerializedName("show_me")
    public boolean isShowMe;
}
