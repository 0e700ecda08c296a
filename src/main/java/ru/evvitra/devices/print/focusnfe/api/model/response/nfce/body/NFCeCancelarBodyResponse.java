package ru.evvitra.devices.print.focusnfe.api.model.response.nfce.body;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.NoArgsConstructor;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.ProtocolNfceCancelResponseStatusEnum;

/**
 * Reply to an NFC-e cancellation.
 */
@Data
@NoArgsConstructor
public class NFCeCancelarBodyResponse {
    @SerializedName("status")
    private ProtocolNfceCancelResponseStatusEnum status;

    @SerializedName("status_sefaz")
    private String statusSefaz;

    @SerializedName("mensagem_sefaz")
    private String mensagemSefaz;

    @SerializedName("caminho_xml_cancelamento")
    private String caminhoXmlCancelamento;
}
