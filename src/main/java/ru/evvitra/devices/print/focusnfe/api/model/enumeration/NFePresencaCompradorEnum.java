package ru.evvitra.devices.print.focusnfe.api.model.enumeration;

import com.google.gson.annotations.SerializedName;

/**
 * Presença do comprador no momento da operação; sent to the API as its code.
 */
public enum NFePresencaCompradorEnum {
    @SerializedName("0")
    NAO_SE_APLICA("0"),
    @SerializedName("1")
    OPERACAO_PRESENCIAL("1"),
    @SerializedName("2")
    OPERACAO_PELA_INTERNET("2"),
    @SerializedName("3")
    OPERACAO_TELEATENDIMENTO("3"),
    @SerializedName("4")
    NFCE_ENTREGA_DOMICILIO("4"),
    @SerializedName("9")
    OUTROS("9");

    private final String code;

    NFePresencaCompradorEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The constant with this code, or null. */
    public static NFePresencaCompradorEnum fromCode(String code) {
        for (NFePresencaCompradorEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
