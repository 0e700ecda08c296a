package ru.evvitra.devices.print.focusnfe.api.model.entities.protocolo.notafiscal;

import com.google.gson.annotations.SerializedName;

import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * SEFAZ authorization protocol of a note.
 */
@Data
@Builder(builderMethodName = "newBuilder", setterPrefix = "with")
@NoArgsConstructor
@AllArgsConstructor
public class NFeProtocoloNotaFiscal {
    @SerializedName("chave_acesso")
    private String chaveAcesso;

    @SerializedName("data_recebimento")
    private OffsetDateTime dataRecebimento;

    @SerializedName("numero_protocolo")
    private String numeroProtocolo;

    @SerializedName("status")
    private String status;

    @SerializedName("motivo")
    private String motivo;
}
