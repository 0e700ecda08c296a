package ru.evvitra.devices.print.focusnfe.api.model.entities.requisicao.notafiscal;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeConsumidorFinalEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeFinalidadeEmissaoEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeIndicadorInscricaoEstadualDestinatarioEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeLocalDestinoEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeModalidadeFreteEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFePresencaCompradorEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeRegimeTributarioEmitenteEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeTipoDocumentoEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeUnidadeFederativaEnum;

/**
 * A note (NF-e / NFC-e) as sent for authorization and as returned in full ("completa=1"), where
 * the service adds the issuer's data, the number, series and totals.
 */
@Data
@Builder(builderMethodName = "newBuilder", setterPrefix = "with")
@NoArgsConstructor
@AllArgsConstructor
public class NFeEnvioRequisicaoNotaFiscal {
    @SerializedName("natureza_operacao")
    private String naturezaOperacao;

    @SerializedName("data_emissao")
    private OffsetDateTime dataEmissao;

    @SerializedName("tipo_documento")
    private NFeTipoDocumentoEnum tipoDocumento;

    @SerializedName("finalidade_emissao")
    private NFeFinalidadeEmissaoEnum finalidadeEmissao;

    @SerializedName("local_destino")
    private NFeLocalDestinoEnum localDestino;

    @SerializedName("presenca_comprador")
    private NFePresencaCompradorEnum presencaComprador;

    @SerializedName("consumidor_final")
    private NFeConsumidorFinalEnum consumidorFinal;

    @SerializedName("modalidade_frete")
    private NFeModalidadeFreteEnum modalidadeFrete;

    @SerializedName("numero")
    private String numero;

    @SerializedName("serie")
    private String serie;

    @SerializedName("cnpj_emitente")
    private String cnpjEmitente;

    @SerializedName("nome_emitente")
    private String nomeEmitente;

    @SerializedName("inscricao_estadual_emitente")
    private String inscricaoEstadualEmitente;

    @SerializedName("logradouro_emitente")
    private String logradouroEmitente;

    @SerializedName("numero_emitente")
    private String numeroEmitente;

    @SerializedName("bairro_emitente")
    private String bairroEmitente;

    @SerializedName("municipio_emitente")
    private String municipioEmitente;

    @SerializedName("uf_emitente")
    private NFeUnidadeFederativaEnum ufEmitente;

    @SerializedName("cep_emitente")
    private String cepEmitente;

    @SerializedName("regime_tributario_emitente")
    private NFeRegimeTributarioEmitenteEnum regimeTributarioEmitente;

    @SerializedName("nome_destinatario")
    private String nomeDestinatario;

    @SerializedName("cpf_destinatario")
    private String cpfDestinatario;

    @SerializedName("indicador_inscricao_estadual_destinatario")
    private NFeIndicadorInscricaoEstadualDestinatarioEnum indicadorInscricaoEstadualDestinatario;

    @SerializedName("logradouro_destinatario")
    private String logradouroDestinatario;

    @SerializedName("numero_destinatario")
    private String numeroDestinatario;

    @SerializedName("bairro_destinatario")
    private String bairroDestinatario;

    @SerializedName("municipio_destinatario")
    private String municipioDestinatario;

    @SerializedName("uf_destinatario")
    private NFeUnidadeFederativaEnum ufDestinatario;

    @SerializedName("valor_produtos")
    private BigDecimal valorProdutos;

    @SerializedName("valor_desconto")
    private BigDecimal valorDesconto;

    @SerializedName("valor_total")
    private BigDecimal valorTotal;

    @SerializedName("valor_total_tributos")
    private BigDecimal valorTotalTributos;

    @SerializedName("valor_troco")
    private BigDecimal valorTroco;

    @SerializedName("informacoes_adicionais_contribuinte")
    private String informacoesAdicionaisContribuinte;

    @SerializedName("items")
    private List<NFeItem> items;

    @SerializedName("formas_pagamento")
    private List<NFeFormaPagamento> formasPagamento;
}
