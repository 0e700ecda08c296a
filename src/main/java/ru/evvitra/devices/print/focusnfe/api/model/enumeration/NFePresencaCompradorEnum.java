package ru.evvitra.devices.print.focusnfe.api.model.enumeration;

import com.google.gson.annotations.SerializedName;

/**
 * Presença do comprador no momento da operação; sent to the API as its code.
 */
public enum NFePresencaCompradorEnum {
    @SerializedName("0")
    NAO_SE_APLICA("0", "Não se aplica"),
    @SerializedName("1")
    OPERACAO_PRESENCIAL("1", "Operação presencial"),
    @SerializedName("2")
    OPERACAO_PELA_INTERNET("2", "Operação pela internet"),
    @SerializedName("3")
    OPERACAO_TELEATENDIMENTO("3", "Operação por teleatendimento"),
    @SerializedName("4")
    NFCE_ENTREGA_DOMICILIO("4", "NFC-e com entrega a domicílio"),
    @SerializedName("9")
    OUTROS("9", "Outros");

    private final String code;
    private final String description;

    NFePresencaCompradorEnum(String code, String description) {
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
    public static NFePresencaCompradorEnum fromCode(String code) {
        for (NFePresencaCompradorEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
