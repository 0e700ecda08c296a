/*
 * Holds an account's currency as read from JSON: code, symbol format and display name.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class AccountCurrency {
    @SerializedName("currencyCode")
    public String currencyCode;

    @SerializedName("symbolFormat")
    public String symbolFormat;

    @SerializedName("name")
    public String name;
}
