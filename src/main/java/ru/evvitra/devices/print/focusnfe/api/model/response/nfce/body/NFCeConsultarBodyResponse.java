package ru.evvitra.devices.print.focusnfe.api.model.response.nfce.body;

import com.google.gson.annotations.SerializedName;
import lombok.Data;
import lombok.NoArgsConstructor;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.ProtocolNfceResponseStatusEnum;
import ru.evvitra.devices.print.focusnfe.api.model.entities.protocolo.notafiscal.NFeProtocoloNotaFiscal;
import ru.evvitra.devices.print.focusnfe.api.model.entities.requisicao.notafiscal.NFeEnvioRequisicaoNotaFiscal;

/**
 * Reply to an NFC-e query; with "completa=1" it carries the full note and protocol.
 */
@Data
@NoArgsConstructor
public class NFCeConsultarBodyResponse {
    @SerializedName("cnpj_emitente")
    private String cnpjEmitente;

    @SerializedName("ref")
    private String ref;

    @SerializedName("status")
    private ProtocolNfceResponseStatusEnum status;

    @SerializedName("status_sefaz")
    private String statusSefaz;

    @SerializedName("mensagem_sefaz")
    private String mensagemSefaz;

    @SerializedName("chave_nfe")
    private String chaveNfe;

    @SerializedName("numero")
    private String numero;

    @SerializedName("serie")
    private String serie;

    @SerializedName("caminho_xml_nota_fiscal")
    private String caminhoXmlNotaFiscal;

    @SerializedName("qrcode_url")
    private String qrcodeUrl;

    @SerializedName("requisicao_nota_fiscal")
    private NFeEnvioRequisicaoNotaFiscal requisicaoNotaFiscal;

    @SerializedName("protocolo_nota_fiscal")
    private NFeProtocoloNotaFiscal protocoloNotaFiscal;
}
