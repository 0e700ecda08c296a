package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the account registration request sent from the sign-up screen. The phone is empty when
 * the entered number is not valid; the country code and language are lowercase.
 */
public class RegReq {
    @SerializedName("email")
    public String email;

    @SerializedName("name")
    public String name;

    @SerializedName("phone")
    public String phone;

    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("lang")
    public String lang;

    public RegReq(String email, String name, String phone, String countryCode, String lang) {
        this.email = email;
        this.name = name;
        this.phone = phone;
        this.countryCode = countryCode;
        this.lang = lang;
    }
}
