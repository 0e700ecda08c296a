/*
 * Legal entity details for an organization as read from JSON. The tax mode comes from the
 * "tax_mode_2021" key and the taxes from a list of TaxTypeDto, while inn, kpp and ogrn stay plain
 * strings.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.evvitra.core.data.bo.enums.TaxMode;

public class OrganizationDto {
    public String id;
    public String name;

    @SerializedName("is_vat")
    public boolean isVat;

    @SerializedName("taxes")
    public List<TaxTypeDto> taxes;

    public String inn;
    public String kpp;
    public String ogrn;

    @SerializedName("actual_address")
    public String actualAddress;
    @SerializedName("legal_address")
    public String legalAddress;
    @SerializedName("tax_mode_2021")
    public TaxMode taxMode;
    @SerializedName("country_additional")
    public String countryAdditional;
}
