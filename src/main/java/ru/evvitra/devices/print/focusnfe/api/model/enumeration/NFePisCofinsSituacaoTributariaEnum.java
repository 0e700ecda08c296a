package ru.evvitra.devices.print.focusnfe.api.model.enumeration;

import com.google.gson.annotations.SerializedName;

/**
 * Situação tributária do PIS / COFINS; sent to the API as its code.
 */
public enum NFePisCofinsSituacaoTributariaEnum {
    @SerializedName("01")
    TRIBUTAVEL_BASE_CALCULO_VALOR_OPERACAO_ALIQUOTA_NORMAL("01"),
    @SerializedName("02")
    TRIBUTAVEL_BASE_CALCULO_VALOR_OPERACAO_ALIQUOTA_DIFERENCIADA("02"),
    @SerializedName("03")
    TRIBUTAVEL_BASE_CALCULO_QUANTIDADE_VENDIDA("03"),
    @SerializedName("04")
    TRIBUTAVEL_MONOFASICA_ALIQUOTA_ZERO("04"),
    @SerializedName("05")
    TRIBUTAVEL_SUBSTITUICAO_TRIBUTARIA("05"),
    @SerializedName("06")
    TRIBUTAVEL_ALIQUOTA_ZERO("06"),
    @SerializedName("07")
    ISENTA_CONTRIBUICAO("07"),
    @SerializedName("08")
    SEM_INCIDENCIA_CONTRIBUICAO("08"),
    @SerializedName("09")
    SUSPENSAO_CONTRIBUICAO("09"),
    @SerializedName("49")
    OUTRAS_OPERACOES_SAIDA("49"),
    @SerializedName("99")
    OUTRAS_OPERACOES("99");

    private final String code;

    NFePisCofinsSituacaoTributariaEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The constant with this code, or null. */
    public static NFePisCofinsSituacaoTributariaEnum fromCode(String code) {
        for (NFePisCofinsSituacaoTributariaEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
