package ru.evvitra.devices.print.focusnfe.api.model.enumeration;

import com.google.gson.annotations.SerializedName;

/**
 * Finalidade da emissão; sent to the API as its code.
 */
public enum NFeFinalidadeEmissaoEnum {
    @SerializedName("1")
    NORMAL("1"),
    @SerializedName("2")
    COMPLEMENTAR("2"),
    @SerializedName("3")
    AJUSTE("3"),
    @SerializedName("4")
    DEVOLUCAO_MERCADORIA("4");

    private final String code;

    NFeFinalidadeEmissaoEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The constant with this code, or null. */
    public static NFeFinalidadeEmissaoEnum fromCode(String code) {
        for (NFeFinalidadeEmissaoEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
