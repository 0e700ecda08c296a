package ru.evvitra.devices.print.focusnfe.api.model.entities.requisicao.notafiscal;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeIcmsModalidadeBaseCalculoEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeIcmsOrigemEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeIcmsSituacaoTributariaEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeIncluiNoTotalEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFePisCofinsSituacaoTributariaEnum;

/** One item of a note with its ICMS, PIS and COFINS data. */
@Data
@Builder(builderMethodName = "newBuilder", setterPrefix = "with")
@NoArgsConstructor
@AllArgsConstructor
public class NFeItem {
    @SerializedName("numero_item")
    private String numeroItem;

    @SerializedName("codigo_produto")
    private String codigoProduto;

    @SerializedName("descricao")
    private String descricao;

    @SerializedName("codigo_ncm")
    private String codigoNcm;

    @SerializedName("cfop")
    private String cfop;

    @SerializedName("unidade_comercial")
    private String unidadeComercial;

    @SerializedName("quantidade_comercial")
    private BigDecimal quantidadeComercial;

    @SerializedName("valor_unitario_comercial")
    private BigDecimal valorUnitarioComercial;

    @SerializedName("unidade_tributavel")
    private String unidadeTributavel;

    @SerializedName("quantidade_tributavel")
    private BigDecimal quantidadeTributavel;

    @SerializedName("valor_unitario_tributavel")
    private BigDecimal valorUnitarioTributavel;

    @SerializedName("valor_bruto")
    private BigDecimal valorBruto;

    @SerializedName("valor_desconto")
    private BigDecimal valorDesconto;

    @SerializedName("inclui_no_total")
    private NFeIncluiNoTotalEnum incluiNoTotal;

    @SerializedName("icms_origem")
    private NFeIcmsOrigemEnum icmsOrigem;

    @SerializedName("icms_situacao_tributaria")
    private NFeIcmsSituacaoTributariaEnum icmsSituacaoTributaria;

    @SerializedName("icms_modalidade_base_calculo")
    private NFeIcmsModalidadeBaseCalculoEnum icmsMmodalidadeBaseCalculo;

    @SerializedName("icms_base_calculo")
    private BigDecimal icmsBaseCalculo;

    @SerializedName("icms_aliquota")
    private BigDecimal icmsAliquota;

    @SerializedName("pis_situacao_tributaria")
    private NFePisCofinsSituacaoTributariaEnum pisSituacaoTributaria;

    @SerializedName("pis_aliquota_porcentual")
    private BigDecimal pisAliquotaPorcentual;

    @SerializedName("cofins_situacao_tributaria")
    private NFePisCofinsSituacaoTributariaEnum cofinsSituacaoTributaria;

    @SerializedName("cofins_aliquota_porcentual")
    private BigDecimal cofinsAliquotaPorcentual;
}
