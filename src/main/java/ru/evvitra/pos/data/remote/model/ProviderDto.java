/*
 * Supplier details read from JSON. The address and the legal address are separate strings, and
 * "org_name" maps to orgName alongside the plain name field.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class ProviderDto {
    public String id;
    public String name;
    public String address;
    public String description;
    public String inn;
    public String ogrn;
    public String kpp;

    @SerializedName("legal_address")
    public String legalAddress;

    @SerializedName("org_name")
    public String orgName;

}
