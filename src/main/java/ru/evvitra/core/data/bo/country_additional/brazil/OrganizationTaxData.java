/*
 * Holds an organization's Brazilian tax settings as public strings for Gson. Each field maps to
 * the JSON key in its SerializedName annotation, so Java fields can be renamed without changing
 * the JSON, and any key absent from the JSON leaves its field null.
 */
package ru.evvitra.core.data.bo.country_additional.brazil;

import com.google.gson.annotations.SerializedName;

public class OrganizationTaxData {
    @SerializedName("cnpj")
    public String cnpj;
    @SerializedName("token")
    public String token;
    @SerializedName("tokenHomologation")
    public String tokenHomologation;
    @SerializedName("localDestino")
    public String localDestino;
    @SerializedName("regimeTributarioEmitente")
    public String regimeTributarioEmitente;

    @Override
    public String toString() {
        return "OrganizationTaxData(cnpj=" + cnpj + ", token=" + token + ", tokenHomologation=" + tokenHomologation + ", localDestino=" + localDestino + ", regimeTributarioEmitente=" + regimeTributarioEmitente + ")";
    }
}
