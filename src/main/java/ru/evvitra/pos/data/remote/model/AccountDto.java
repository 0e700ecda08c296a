/*
 * Carries only an account identifier, read from the JSON key id.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class AccountDto {
    @SerializedName("id")
    public String id;
}
