package ru.evvitra.devices.print.focusnfe.api.model.enumeration;

import com.google.gson.annotations.SerializedName;

/**
 * Modalidade de determinação da base de cálculo do ICMS; sent to the API as its code.
 */
public enum NFeIcmsModalidadeBaseCalculoEnum {
    @SerializedName("0")
    MARGEM_VALOR_AGREGADO("0"),
    @SerializedName("1")
    PAUTA("1"),
    @SerializedName("2")
    PRECO_TABELADO_MAXIMO("2"),
    @SerializedName("3")
    VALOR_OPERACAO("3");

    private final String code;

    NFeIcmsModalidadeBaseCalculoEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The constant with this code, or null. */
    public static NFeIcmsModalidadeBaseCalculoEnum fromCode(String code) {
        for (NFeIcmsModalidadeBaseCalculoEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
