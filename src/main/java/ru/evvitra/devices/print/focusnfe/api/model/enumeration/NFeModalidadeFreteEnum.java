package ru.evvitra.devices.print.focusnfe.api.model.enumeration;

import com.google.gson.annotations.SerializedName;

/**
 * Modalidade do frete; sent to the API as its code.
 */
public enum NFeModalidadeFreteEnum {
    @SerializedName("0")
    POR_CONTA_EMITENTE("0"),
    @SerializedName("1")
    POR_CONTA_DESTINATARIO("1"),
    @SerializedName("2")
    POR_CONTA_TERCEIROS("2"),
    @SerializedName("9")
    SEM_FRETE("9");

    private final String code;

    NFeModalidadeFreteEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The constant with this code, or null. */
    public static NFeModalidadeFreteEnum fromCode(String code) {
        for (NFeModalidadeFreteEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
