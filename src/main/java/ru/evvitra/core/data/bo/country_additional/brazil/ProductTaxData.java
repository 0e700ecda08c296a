/*
 * Carries per-product Brazilian tax fields that Gson reads and writes under the keys in their
 * SerializedName annotations. Codes are kept as strings and the rate-like values as boxed Double,
 * so a key missing from the JSON yields null rather than a default number.
 */
package ru.evvitra.core.data.bo.country_additional.brazil;

import com.google.gson.annotations.SerializedName;

public class ProductTaxData {
    @SerializedName("codigoNcm")
    public String codigoNcm;
    @SerializedName("cfop")
    public String cfop;
    @SerializedName("icmsOrigem")
    public String icmsOrigem;
    @SerializedName("icmsSituacaoTributaria")
    public String icmsSituacaoTributaria;
    /**
     * A boxed Double lets a missing rate stay null, distinct from an explicit 0.0; unboxing it
     * without a null check throws NullPointerException.
     */
    @SerializedName("icmsAliquota")
    public Double icmsAliquota;
    @SerializedName("icmsModalidadeBaseCalculo")
    public String icmsModalidadeBaseCalculo;
    @SerializedName("pisSituacaoTributaria")
    public String pisSituacaoTributaria;
    @SerializedName("cofinsSituacaoTributaria")
    public String cofinsSituacaoTributaria;
    @SerializedName("pisPercentual")
    public Double pisPercentual;
    @SerializedName("cofinsPercentual")
    public Double cofinsPercentual;
    @SerializedName("cest")
    public String cest;

    /**
     * Builds a debug string with every field in declaration order; null fields print as the text
     * null.
     */
    @Override
    public String toString() {
        return "ProductTaxData(codigoNcm=" + codigoNcm + ", cfop=" + cfop + ", icmsOrigem=" + icmsOrigem + ", icmsSituacaoTributaria=" + icmsSituacaoTributaria + ", icmsAliquota=" + icmsAliquota + ", icmsModalidadeBaseCalculo=" + icmsModalidadeBaseCalculo + ", pisSituacaoTributaria=" + pisSituacaoTributaria + ", cofinsSituacaoTributaria=" + cofinsSituacaoTributaria + ", pisPercentual=" + pisPercentual + ", cofinsPercentual=" + cofinsPercentual + ", cest=" + cest + ")";
    }
}
