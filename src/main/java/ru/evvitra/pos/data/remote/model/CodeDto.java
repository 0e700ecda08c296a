/*
 * Carries only an identifier, read from the JSON key id.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class CodeDto {
    @SerializedName("id")
    public String id;
}
