package ru.evvitra.devices.print.focusnfe.api.model.enumeration;

import com.google.gson.annotations.SerializedName;

/**
 * Indicador da inscrição estadual do destinatário; sent to the API as its code.
 */
public enum NFeIndicadorInscricaoEstadualDestinatarioEnum {
    @SerializedName("1")
    CONTRIBUINTE_ICMS("1"),
    @SerializedName("2")
    CONTRIBUINTE_ISENTO("2"),
    @SerializedName("9")
    NAO_CONTRIBUINTE("9");

    private final String code;

    NFeIndicadorInscricaoEstadualDestinatarioEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The constant with this code, or null. */
    public static NFeIndicadorInscricaoEstadualDestinatarioEnum fromCode(String code) {
        for (NFeIndicadorInscricaoEstadualDestinatarioEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
