/*
 * Holds Russia-specific organization data for Gson, binding one token field to the JSON key
 * token_gis_mt.
 */
package ru.evvitra.core.data.bo.country_additional.ru;

import com.google.gson.annotations.SerializedName;

public class OrganizationAdditionalData {
    @SerializedName("token_gis_mt")
    public String tokenGisMt;

    @Override
    public String toString() {
        return "OrganizationAdditionalData(tokenGisMt=" + tokenGisMt + ")";
    }
}
