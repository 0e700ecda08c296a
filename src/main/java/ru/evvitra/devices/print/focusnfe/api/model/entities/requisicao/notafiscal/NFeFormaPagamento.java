package ru.evvitra.devices.print.focusnfe.api.model.entities.requisicao.notafiscal;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeFormaPagamentoEnum;

/** One payment of a note. */
@Data
@Builder(builderMethodName = "newBuilder", setterPrefix = "with")
@NoArgsConstructor
@AllArgsConstructor
public class NFeFormaPagamento {
    @SerializedName("forma_pagamento")
    private NFeFormaPagamentoEnum formaPagamento;

    @SerializedName("valor_pagamento")
    private BigDecimal valorPagamento;
}
