package ru.evvitra.devices.print.focusnfe.api.model.enumeration;

import com.google.gson.annotations.SerializedName;

/**
 * Local de destino da operação; sent to the API as its code.
 */
public enum NFeLocalDestinoEnum {
    @SerializedName("1")
    OPERACAO_INTERNA("1"),
    @SerializedName("2")
    OPERACAO_INTERESTADUAL("2"),
    @SerializedName("3")
    OPERACAO_COM_EXTERIOR("3");

    private final String code;

    NFeLocalDestinoEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The constant with this code, or null. */
    public static NFeLocalDestinoEnum fromCode(String code) {
        for (NFeLocalDestinoEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
