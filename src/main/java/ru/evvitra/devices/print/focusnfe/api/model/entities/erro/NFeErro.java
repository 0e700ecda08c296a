package ru.evvitra.devices.print.focusnfe.api.model.entities.erro;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Error body of the API: a code such as "nfe_nao_encontrada" and its message.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class NFeErro {
    @SerializedName("codigo")
    private String codigo;

    @SerializedName("mensagem")
    private String mensagem;
}
