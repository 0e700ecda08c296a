package ru.evvitra.devices.print.focusnfe.api.model.enumeration;

import com.google.gson.annotations.SerializedName;

/**
 * Se o valor do item entra no total da nota; sent to the API as its code.
 */
public enum NFeIncluiNoTotalEnum {
    @SerializedName("0")
    NAO("0"),
    @SerializedName("1")
    SIM("1");

    private final String code;

    NFeIncluiNoTotalEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The constant with this code, or null. */
    public static NFeIncluiNoTotalEnum fromCode(String code) {
        for (NFeIncluiNoTotalEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
