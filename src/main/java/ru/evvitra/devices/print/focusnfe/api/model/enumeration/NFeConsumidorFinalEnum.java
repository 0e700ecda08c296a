package ru.evvitra.devices.print.focusnfe.api.model.enumeration;

import com.google.gson.annotations.SerializedName;

/**
 * Operação com consumidor final; sent to the API as its code.
 */
public enum NFeConsumidorFinalEnum {
    @SerializedName("0")
    NORMAL("0"),
    @SerializedName("1")
    CONSUMIDOR_FINAL("1");

    private final String code;

    NFeConsumidorFinalEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The constant with this code, or null. */
    public static NFeConsumidorFinalEnum fromCode(String code) {
        for (NFeConsumidorFinalEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
