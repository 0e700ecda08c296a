package ru.evvitra.devices.print.focusnfe.api.model.enumeration;

import com.google.gson.annotations.SerializedName;

/**
 * Situação tributária do ICMS (CST / CSOSN); sent to the API as its code.
 */
public enum NFeIcmsSituacaoTributariaEnum {
    @SerializedName("00")
    TRIBUTADA_INTEGRALMENTE("00"),
    @SerializedName("10")
    TRIBUTADA_COM_SUBSTITUICAO_TRIBUTARIA("10"),
    @SerializedName("20")
    REDUCAO_BASE_CALCULO("20"),
    @SerializedName("30")
    ISENTA_OU_NAO_TRIBUTADA_COM_SUBSTITUICAO_TRIBUTARIA("30"),
    @SerializedName("40")
    ISENTA("40"),
    @SerializedName("41")
    NAO_TRIBUTADA("41"),
    @SerializedName("50")
    SUSPENSAO("50"),
    @SerializedName("51")
    DIFERIMENTO("51"),
    @SerializedName("60")
    COBRADO_ANTERIORMENTE_POR_SUBSTITUICAO_TRIBUTARIA("60"),
    @SerializedName("70")
    REDUCAO_BASE_CALCULO_COM_SUBSTITUICAO_TRIBUTARIA("70"),
    @SerializedName("90")
    OUTROS("90"),
    @SerializedName("101")
    SIMPLES_NACIONAL_COM_PERMISSAO_CREDITO("101"),
    @SerializedName("102")
    SIMPLES_NACIONAL_SEM_PERMISSAO_CREDITO("102"),
    @SerializedName("103")
    SIMPLES_NACIONAL_ISENCAO_FAIXA_RECEITA("103"),
    @SerializedName("201")
    SIMPLES_NACIONAL_COM_PERMISSAO_CREDITO_COM_ST("201"),
    @SerializedName("202")
    SIMPLES_NACIONAL_SEM_PERMISSAO_CREDITO_COM_ST("202"),
    @SerializedName("203")
    SIMPLES_NACIONAL_ISENCAO_FAIXA_RECEITA_COM_ST("203"),
    @SerializedName("300")
    SIMPLES_NACIONAL_IMUNE("300"),
    @SerializedName("400")
    SIMPLES_NACIONAL_NAO_TRIBUTADA("400"),
    @SerializedName("500")
    SIMPLES_NACIONAL_COBRADO_ANTERIORMENTE_ST("500"),
    @SerializedName("900")
    SIMPLES_NACIONAL_OUTROS("900");

    private final String code;

    NFeIcmsSituacaoTributariaEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The constant with this code, or null. */
    public static NFeIcmsSituacaoTributariaEnum fromCode(String code) {
        for (NFeIcmsSituacaoTributariaEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
