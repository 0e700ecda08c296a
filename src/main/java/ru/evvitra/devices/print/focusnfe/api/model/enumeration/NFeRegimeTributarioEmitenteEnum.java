package ru.evvitra.devices.print.focusnfe.api.model.enumeration;

import com.google.gson.annotations.SerializedName;

/**
 * Regime tributário do emitente; sent to the API as its code.
 */
public enum NFeRegimeTributarioEmitenteEnum {
    @SerializedName("1")
    SIMPLES_NACIONAL("1"),
    @SerializedName("2")
    SIMPLES_NACIONAL_EXCESSO_SUBLIMITE("2"),
    @SerializedName("3")
    REGIME_NORMAL("3");

    private final String code;

    NFeRegimeTributarioEmitenteEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The constant with this code, or null. */
    public static NFeRegimeTributarioEmitenteEnum fromCode(String code) {
        for (NFeRegimeTributarioEmitenteEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
