package ru.evvitra.devices.print.focusnfe.api.model.enumeration;

import com.google.gson.annotations.SerializedName;

/**
 * Tipo do documento; sent to the API as its code.
 */
public enum NFeTipoDocumentoEnum {
    @SerializedName("0")
    NOTA_FISCAL_ENTRADA("0"),
    @SerializedName("1")
    NOTA_FISCAL_SAIDA("1");

    private final String code;

    NFeTipoDocumentoEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The constant with this code, or null. */
    public static NFeTipoDocumentoEnum fromCode(String code) {
        for (NFeTipoDocumentoEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
