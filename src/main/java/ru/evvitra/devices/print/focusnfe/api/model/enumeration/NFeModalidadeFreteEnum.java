package ru.evvitra.devices.print.focusnfe.api.model.enumeration;

import com.google.gson.annotations.SerializedName;

/**
 * Modalidade do frete; sent to the API as its code.
 */
public enum NFeModalidadeFreteEnum {
    @SerializedName("0")
    POR_CONTA_EMITENTE("0", "Por conta do emitente"),
    @SerializedName("1")
    POR_CONTA_DESTINATARIO("1", "Por conta do destinatário"),
    @SerializedName("2")
    POR_CONTA_TERCEIROS("2", "Por conta de terceiros"),
    @SerializedName("9")
    SEM_FRETE("9", "Sem frete");

    private final String code;
    private final String description;

    NFeModalidadeFreteEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /** The settings screen lists the constants by their description. */
    @Override
    public String toString() {
        return description;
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
