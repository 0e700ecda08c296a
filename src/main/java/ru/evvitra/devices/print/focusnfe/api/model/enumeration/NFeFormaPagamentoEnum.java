package ru.evvitra.devices.print.focusnfe.api.model.enumeration;

import com.google.gson.annotations.SerializedName;

/**
 * Forma de pagamento; sent to the API as its code, printed with its description.
 */
public enum NFeFormaPagamentoEnum {
    @SerializedName("01")
    DINHEIRO("01", "Dinheiro"),
    @SerializedName("02")
    CHEQUE("02", "Cheque"),
    @SerializedName("03")
    CARTAO_DE_CREDITO("03", "Cartão de Crédito"),
    @SerializedName("04")
    CARTAO_DE_DEBITO("04", "Cartão de Débito"),
    @SerializedName("05")
    CREDITO_LOJA("05", "Crédito Loja"),
    @SerializedName("90")
    SEM_PAGAMENTO("90", "Sem pagamento"),
    @SerializedName("99")
    OUTROS("99", "Outros");

    private final String code;
    private final String description;

    NFeFormaPagamentoEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /** The constant with this code, or null. */
    public static NFeFormaPagamentoEnum fromCode(String code) {
        for (NFeFormaPagamentoEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
