package ru.evvitra.devices.print.focusnfe.api.model.enumeration;

import com.google.gson.annotations.SerializedName;

/**
 * Unidade federativa; sent to the API as its code.
 */
public enum NFeUnidadeFederativaEnum {
    @SerializedName("SP")
    SAO_PAULO("SP");

    private final String code;

    NFeUnidadeFederativaEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The constant with this code, or null. */
    public static NFeUnidadeFederativaEnum fromCode(String code) {
        for (NFeUnidadeFederativaEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
