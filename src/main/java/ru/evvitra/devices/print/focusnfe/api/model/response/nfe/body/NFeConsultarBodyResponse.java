package ru.evvitra.devices.print.focusnfe.api.model.response.nfe.body;

import com.google.gson.annotations.SerializedName;
import lombok.Data;
import lombok.NoArgsConstructor;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.ProtocolNfeResponseStatusEnum;

/**
 * Reply to an NF-e query.
 */
@Data
@NoArgsConstructor
public class NFeConsultarBodyResponse {
    @SerializedName("cnpj_emitente")
    private String cnpjEmitente;

    @SerializedName("ref")
    private String ref;

    @SerializedName("status")
    private ProtocolNfeResponseStatusEnum status;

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
}
