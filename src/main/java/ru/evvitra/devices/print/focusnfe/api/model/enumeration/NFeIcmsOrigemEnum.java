package ru.evvitra.devices.print.focusnfe.api.model.enumeration;

import com.google.gson.annotations.SerializedName;

/**
 * Origem da mercadoria (ICMS); sent to the API as its code.
 */
public enum NFeIcmsOrigemEnum {
    @SerializedName("0")
    NACIONAL("0"),
    @SerializedName("1")
    ESTRANGEIRA_IMPORTACAO_DIRETA("1"),
    @SerializedName("2")
    ESTRANGEIRA_ADQUIRIDA_MERCADO_INTERNO("2"),
    @SerializedName("3")
    NACIONAL_CONTEUDO_IMPORTACAO_40_70("3"),
    @SerializedName("4")
    NACIONAL_PROCESSOS_PRODUTIVOS_BASICOS("4"),
    @SerializedName("5")
    NACIONAL_CONTEUDO_IMPORTACAO_ATE_40("5"),
    @SerializedName("6")
    ESTRANGEIRA_IMPORTACAO_DIRETA_SEM_SIMILAR("6"),
    @SerializedName("7")
    ESTRANGEIRA_MERCADO_INTERNO_SEM_SIMILAR("7"),
    @SerializedName("8")
    NACIONAL_CONTEUDO_IMPORTACAO_ACIMA_70("8");

    private final String code;

    NFeIcmsOrigemEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The constant with this code, or null. */
    public static NFeIcmsOrigemEnum fromCode(String code) {
        for (NFeIcmsOrigemEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
