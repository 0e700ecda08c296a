/*
 * Turns a receipt into a Focus NFe nota fiscal request, and lays out an authorized nota as NFC-e
 * consumer receipt lines for the printer. createBaseRequisicaoNotaFiscal takes header fields from
 * the printer's organization tax data and settings. It then walks the receipt's body lines and
 * parses each fiscal position's country-specific JSON into ProductTaxData to build one NFeItem,
 * and finally adds the payments. checkNfceIsSuccess asks the service for the nota by the receipt's
 * relation id and throws unless it is authorized. printDocument turns a request, its protocol,
 * access key and QR URL into printer lines, and subclasses drive the flow in printContent.
 */
package ru.evvitra.devices.print.focusnfe;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Response;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.country_additional.brazil.ProductTaxData;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.NomenclativeType;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.FiscalLine;
import ru.evvitra.devices.print.base.PrintableDocument;
import ru.evvitra.devices.print.base.PrinterLine;
import ru.evvitra.devices.print.base.QrCodePosition;
import ru.evvitra.devices.print.base.TextAlignment;
import ru.evvitra.devices.print.base.TextPosition;
import ru.evvitra.devices.print.focusnfe.api.FocusNfePrinter;
import ru.evvitra.devices.print.focusnfe.api.model.entities.protocolo.notafiscal.NFeProtocoloNotaFiscal;
import ru.evvitra.devices.print.focusnfe.api.model.entities.requisicao.notafiscal.NFeEnvioRequisicaoNotaFiscal;
import ru.evvitra.devices.print.focusnfe.api.model.entities.requisicao.notafiscal.NFeFormaPagamento;
import ru.evvitra.devices.print.focusnfe.api.model.entities.requisicao.notafiscal.NFeItem;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeFinalidadeEmissaoEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeFormaPagamentoEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeIcmsModalidadeBaseCalculoEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeIcmsOrigemEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeIcmsSituacaoTributariaEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeIncluiNoTotalEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeLocalDestinoEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFePisCofinsSituacaoTributariaEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeRegimeTributarioEmitenteEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeTipoDocumentoEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeUnidadeFederativaEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.ProtocolNfceResponseStatusEnum;
import ru.evvitra.devices.print.focusnfe.api.model.response.nfce.body.NFCeConsultarBodyResponse;

import timber.log.Timber;

/***
 Базовый документ Focus NFe
 */
public abstract class FocusNfeDocument extends PrintableDocument {

    /**
     * Day/month/year with hours, minutes and seconds; printDocument uses it for the emission time
     * and the protocol receipt time.
     */
    public static final String SIMPLE_DATE_TIME_SECONDS_FORMAT = "dd/MM/yyyy HH:mm:ss";
    public static final DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern(SIMPLE_DATE_TIME_SECONDS_FORMAT);

    /***
     Реализация FocusNfePrinter
     */
    protected FocusNfePrinter focusNfePrinter;

    /***
     Конструктор

     @param p Реализация FocusNfePrinter
     @param rec Объект чека
     */
    public FocusNfeDocument(FocusNfePrinter p, Receipt rec) {
        super(p.appContext, rec);
        // Every method below reads this printer for API calls, the JSON parser, Focus NFe
        // settings, organization tax data and the printer line width.
        this.focusNfePrinter = p;
    }





    // <editor-fold desc="HTTP requests">

    /***
     Создание объекта данных чека для работы с библиотекой Focus NFe

     @param isReturn Это возврат
     @return Объект базового уровня для всех запросов Focus NFe
     */
    public NFeEnvioRequisicaoNotaFiscal createBaseRequisicaoNotaFiscal(boolean isReturn) throws PrintException {
        // The nature of operation is "Venda" only for a SALE document type; any other type gets
        // "Devolução". The emission time is the current moment, and the items list starts empty
        // and is filled by the loop below.
        final NFeEnvioRequisicaoNotaFiscal notaFiscal = NFeEnvioRequisicaoNotaFiscal.newBuilder()
                .withNaturezaOperacao(receipt.getDocumentType() == DocType.SALE ? "Venda" : "Devolução")
                .withDataEmissao(OffsetDateTime.now())
                .withCnpjEmitente(this.focusNfePrinter.organizationTaxData.cnpj)
                .withModalidadeFrete(this.focusNfePrinter.focusNfeSettings.modalidadeFrete)
                .withLocalDestino(NFeLocalDestinoEnum.fromCode(this.focusNfePrinter.organizationTaxData.localDestino))
                .withPresencaComprador(this.focusNfePrinter.focusNfeSettings.presencaComprador)
                .withRegimeTributarioEmitente(NFeRegimeTributarioEmitenteEnum.fromCode(
                        this.focusNfePrinter.organizationTaxData.regimeTributarioEmitente
                ))
                .withItems(new ArrayList<>())
                .build();

        // fill the buyer's data
        if(isReturn) {
            // For returns the nota becomes an entry note for returned goods, and the recipient
            // gets a fixed name, CPF and address in the state of São Paulo.
            notaFiscal.setTipoDocumento(NFeTipoDocumentoEnum.NOTA_FISCAL_ENTRADA);
            notaFiscal.setFinalidadeEmissao(NFeFinalidadeEmissaoEnum.DEVOLUCAO_MERCADORIA);
            notaFiscal.setNomeDestinatario("FIO");
            notaFiscal.setCpfDestinatario("12345678909");
            notaFiscal.setLogradouroDestinatario("Rua Exemplo");
            notaFiscal.setNumeroDestinatario("1");
            notaFiscal.setBairroDestinatario("Centro");
            notaFiscal.setMunicipioDestinatario("Santos");
            notaFiscal.setUfDestinatario(NFeUnidadeFederativaEnum.SAO_PAULO);
        }
        // test environment: homologation recipient
        if(this.focusNfePrinter.focusNfeSettings.isTestEnvironment) {
            // This runs after the return block, so in the test environment it replaces the
            // recipient name and CPF for both sales and returns.
            notaFiscal.setNomeDestinatario("NF-E EMITIDA EM AMBIENTE DE HOMOLOGACAO - SEM VALOR FISCAL");
            notaFiscal.setCpfDestinatario("12345678909");
        }

        // Item numbers start at 1 and advance only for fiscal lines. For example, three fiscal
        // lines mixed with text lines are numbered "1", "2" and "3".
        int order = 1;
        // fill the items count lines
        for(PrinterLine line : createBodyLines(this.focusNfePrinter.printerLineLength, false, true)) {
            // The body lines come from the inherited createBodyLines at the printer width. Plain
            // text lines are skipped, only FiscalLine instances become items, and any other line
            // type is passed over.
            if(line instanceof TextPosition) {
                continue;
            }
            if (line instanceof FiscalLine) {
                final FiscalLine fiscalLine = (FiscalLine) line;
                // Each fiscal position must carry tax data. An empty or null value aborts the
                // whole request before anything is sent.
                if (TextUtils.isEmpty(fiscalLine.receiptPosition.getCountryAdditional())) {
                    throw new PrintException(PrintExceptionType.ETC, "Dados fiscais em branco");
                }
                final ProductTaxData taxData;
                try {
                    // Malformed JSON is logged and turned into a PrintException that carries the
                    // parser's message.
                    taxData = focusNfePrinter.gson.fromJson(fiscalLine.receiptPosition.getCountryAdditional(), ProductTaxData.class);
                } catch (JsonSyntaxException e) {
                    Timber.e(e);
                    throw new PrintException(PrintExceptionType.ETC, e.getMessage());
                }

                final String cfop;
                // For a sale, an explicit cfop in the tax data wins. A return always takes the
                // code derived from the nomenclative type and ignores taxData.cfop. For example, a
                // resell position being returned gets "1202", and a product sale without a cfop
                // gets "5101".
                if(!isReturn && !TextUtils.isEmpty(taxData.cfop)) {
                    cfop = taxData.cfop;
                } else {
                    cfop = getSfopByNomenclativeType(fiscalLine.nomenclativeType, isReturn);
                }

                // Unit values and the gross value use prices without discounts, while the discount
                // is passed separately as the position discount sum plus the position's round
                // part. For example, 2.00 + 0.05 gives 2.05. Units are upper-cased, and "UN" is
                // used when none is set.
                final NFeItem item = NFeItem.newBuilder()
                        .withNumeroItem("" + order++)
                        .withCodigoNcm(taxData.codigoNcm)
                        .withCodigoProduto(fiscalLine.productId)
                        .withDescricao(fiscalLine.name)
                        .withQuantidadeComercial(fiscalLine.quantity)
                        .withQuantidadeTributavel(fiscalLine.quantity)
                        .withCfop(cfop)
                        .withValorUnitarioComercial(fiscalLine.receiptPosition.getProductPriceWithoutDiscounts())
                        .withValorUnitarioTributavel(fiscalLine.receiptPosition.getProductPriceWithoutDiscounts())
                        .withValorBruto(fiscalLine.receiptPosition.getPositionPriceWithoutDiscounts())
                        .withUnidadeComercial(fiscalLine.uomName != null ? fiscalLine.uomName.toUpperCase() : "UN")
                        .withUnidadeTributavel(fiscalLine.uomName != null ? fiscalLine.uomName.toUpperCase() : "UN")
                        .withValorDesconto(fiscalLine.positionDiscountSum.add(fiscalLine.receiptPosition.getRoundPart()))
                        .withIcmsOrigem(NFeIcmsOrigemEnum.fromCode(taxData.icmsOrigem))
                        .withIcmsSituacaoTributaria(NFeIcmsSituacaoTributariaEnum.fromCode(taxData.icmsSituacaoTributaria))
                        .build();

                // Only fully taxed ICMS items carry a rate, a base and a base calculation mode.
                // The base is the position price from getPositionPrice, and the rate is copied
                // through a double into a BigDecimal.
                if(item.getIcmsSituacaoTributaria() ==  NFeIcmsSituacaoTributariaEnum.TRIBUTADA_INTEGRALMENTE) {
                    item.setIcmsAliquota(BigDecimal.valueOf(taxData.icmsAliquota.doubleValue()));
                    item.setIcmsBaseCalculo(fiscalLine.receiptPosition.getPositionPrice());
                    item.setIcmsMmodalidadeBaseCalculo(NFeIcmsModalidadeBaseCalculoEnum.fromCode(taxData.icmsModalidadeBaseCalculo));
                }

                // PIS fields are set only when the tax data gives a situation. A null or zero
                // percentage is sent as a null rate.
                if(taxData.pisSituacaoTributaria != null) {
                    item.setPisSituacaoTributaria(
                            NFePisCofinsSituacaoTributariaEnum.fromCode(taxData.pisSituacaoTributaria)
                    );
                    item.setPisAliquotaPorcentual(taxData.pisPercentual != null && taxData.pisPercentual.doubleValue() != 0.0 ?
                            BigDecimal.valueOf(taxData.pisPercentual.doubleValue()) :
                            null
                    );
                }

                // COFINS follows the same rule as PIS: a situation is required, and a null or zero
                // percentage becomes a null rate.
                if(taxData.cofinsSituacaoTributaria != null) {
                    item.setCofinsSituacaoTributaria(
                            NFePisCofinsSituacaoTributariaEnum.fromCode(taxData.cofinsSituacaoTributaria)
                    );
                    item.setCofinsAliquotaPorcentual(taxData.cofinsPercentual != null && taxData.cofinsPercentual.doubleValue() != 0.0 ?
                            BigDecimal.valueOf(taxData.cofinsPercentual.doubleValue()) :
                            null
                    );
                }

                // Every item is marked as counting toward the nota total.
                item.setIncluiNoTotal(NFeIncluiNoTotalEnum.SIM);

                // test environment: homologation item description
                if(this.focusNfePrinter.focusNfeSettings.isTestEnvironment) {
                    // In the test environment every item description is replaced by the
                    // homologation text, and printDocument prints that text for each item.
                    item.setDescricao("NOTA FISCAL EMITIDA EM AMBIENTE DE HOMOLOGACAO - SEM VALOR FISCAL");
                }

                notaFiscal.getItems().add(item);
            }
        }

        // fill the payments
        notaFiscal.setFormasPagamento(new ArrayList<>());

        // возврат

        if(isReturn) {
            // A return gets a single no-payment entry worth zero, and no change value is set.
            NFeFormaPagamento formaPagamento = NFeFormaPagamento.newBuilder()
                    .withFormaPagamento(NFeFormaPagamentoEnum.SEM_PAGAMENTO)
                    .withValorPagamento(BigDecimal.ZERO)
                    .build();
            notaFiscal.getFormasPagamento().add(formaPagamento);
        } else {
            // A sale gets one entry per receipt payment, holding that payment's money, and only
            // positive change is summed. For example, cash 50 with change 7 plus card 30 with
            // change 0 gives entries of 50 and 30 and a change of 7.
            BigDecimal totalChange = BigDecimal.ZERO;
            final List<Payment> payments = receipt.getPayments();
            for (Payment payment : payments) {
                NFeFormaPagamentoEnum payType = convertPaymentType(payment.getPaymentType());
                NFeFormaPagamento formaPagamento = NFeFormaPagamento.newBuilder()
                        .withFormaPagamento(payType)
                        .withValorPagamento(payment.getMoney())
                        .build();
                // add change
                if (payment.getChange().compareTo(BigDecimal.ZERO) > 0) {
                    totalChange = totalChange.add(payment.getChange());
                }
                notaFiscal.getFormasPagamento().add(formaPagamento);

            }

            // set total change
            notaFiscal.setValorTroco(totalChange);
        }

        return notaFiscal;
    }

    /**
     * CASH maps to cash, ELECTRON to credit card and CREDIT to store credit. Any other payment
     * type falls through to cash.
     */
    private NFeFormaPagamentoEnum convertPaymentType(PaymentType paymentType) {
        switch (paymentType) {
            case CASH:
                return NFeFormaPagamentoEnum.DINHEIRO;
            case ELECTRON:
                return NFeFormaPagamentoEnum.CARTAO_DE_CREDITO;
            case CREDIT:
                return NFeFormaPagamentoEnum.CREDITO_LOJA;
        }
        return NFeFormaPagamentoEnum.DINHEIRO;
    }

    /**
     * Each listed type has one code for a sale and one for a return. Types not listed get the same
     * pair as resell.
     */
    private String getSfopByNomenclativeType(NomenclativeType type, boolean isReturn) {
        switch (type) {
            case product:
                return isReturn ? "1201" : "5101";
            case resell:
                return isReturn ? "1202" : "5102";
            case service:
                return !isReturn ? "5933" : "1202";
        }
        return isReturn ? "1202" : "5102";
    }


    /***
     Отправляем запрос к Focus NFe о статусе чека
     Если документ не авторизован, то кидаем исключение

     @throws IOException При работе с сетью
     @throws PrintException Ошибка работы с данными
     */
    public void checkNfceIsSuccess() throws IOException, PrintException {
        // Blocks the calling thread on a synchronous call. HTTP errors are handled by
        // checkHttpError before the body is read, and any status other than autorizado throws a
        // PrintException.
        Timber.d("Проверка NFCe");
        final Call<NFCeConsultarBodyResponse> nfeCallStatus = this.focusNfePrinter.focusNfeApi.getNfce(receipt.getRelationReceiptId());
        final Response<NFCeConsultarBodyResponse> nfeResponse = nfeCallStatus.execute();
        // проверка ошибок
        this.focusNfePrinter.checkHttpError(nfeResponse);
        // проверяем состояние документа
        final NFCeConsultarBodyResponse nfce = nfeResponse.body();
        if (nfce.getStatus() != ProtocolNfceResponseStatusEnum.autorizado) {
            Timber.d("NFCe еще НЕ ПРИНЯТ");
            throw new PrintException(PrintExceptionType.ETC, "Documento não autorizado");
        }
        Timber.d("NFCe УСПЕШНО ПРИНЯТ");
    }

    /**
     * Список строк для печати
     *
     * @return Список строк для печати
     */
    public List<PrinterLine> printDocument(
            final NFeEnvioRequisicaoNotaFiscal notaFiscal,
            final NFeProtocoloNotaFiscal protocoloNotaFiscal,
            final String chaveNfe,
            final String qrcodeUrl) {

        // Lines are added in a fixed order: emitter header, DANFE notice, items, totals, payments,
        // change, taxes, additional info, number and series, access key, QR code and protocol.
        // Emitter, number and total fields are read from the passed nota, so it must already hold
        // them, as the service's response does.
        final List<PrinterLine> printerLines = new ArrayList<>();

        printerLines.add(TextPosition.create("NFC-e", TextAlignment.center, true));
        printerLines.add(TextPosition.create(notaFiscal.getNomeEmitente(), TextAlignment.center, false));

        // A 14-digit CNPJ is punctuated, for example "11222333444455" becomes
        // "11.222.333/4444-55". Any other shape is printed unchanged.
        printerLines.add(TextPosition.create(String.format("CNPJ: %s IE: %s",
                notaFiscal.getCnpjEmitente().replaceAll("^(\\d{2})(\\d{3})(\\d{3})(\\d{4})(\\d{2})$", "$1.$2.$3/$4-$5"),
                notaFiscal.getInscricaoEstadualEmitente()), TextAlignment.center, false));

        printerLines.add(TextPosition.create(String.format("%s, %s - %s",
                notaFiscal.getLogradouroEmitente(), notaFiscal.getNumeroEmitente(), notaFiscal.getBairroEmitente()), TextAlignment.center, false));

        // An 8-digit CEP is punctuated, for example "12345678" becomes "12.345-678". Any other
        // shape is printed unchanged.
        printerLines.add(TextPosition.create(String.format("CEP: %s",
                notaFiscal.getCepEmitente().replaceAll("^(\\d{2})(\\d{3})(\\d{3})$", "$1.$2-$3")),
                TextAlignment.center, false));

        printerLines.add(TextPosition.create(String.format("%s - %s", notaFiscal.getMunicipioEmitente(), notaFiscal.getUfEmitente()), TextAlignment.center, false));

        printerLines.add(TextPosition.create(""));
        printerLines.add(TextPosition.create("DANFE NFC-e Documento Auxiliar", TextAlignment.center, false));
        printerLines.add(TextPosition.create("da Nota Fiscal ao Consumidor Eletrônica", TextAlignment.center, false));
        printerLines.add(TextPosition.create("Não permite aproveitamento de crédito de ICMS", TextAlignment.center, false));

        printerLines.add(TextPosition.create(createDivider(this.focusNfePrinter.printerLineLength)));

        // items
        for(NFeItem item : notaFiscal.getItems()) {
            // The left side holds the code, description, count, unit and unit price, and the right
            // side holds the gross value in reais. keyValue returns a list, so a long description
            // can span several lines.
            printerLines.addAll(TextPosition.keyValue(
                    String.format("%s %s %s %s * %s",
                            item.getCodigoProduto(),
                            item.getDescricao(),
                            NumbersUtils.printCount(item.getQuantidadeComercial()),
                            item.getUnidadeComercial(),
                            item.getValorUnitarioComercial()
                    ),
                    NumbersUtils.formatCurrency("R$ {#}", item.getValorBruto()),
                    this.focusNfePrinter.printerLineLength,
                    false));
        }

        printerLines.add(TextPosition.create(createDivider(this.focusNfePrinter.printerLineLength)));

        // This counts items, not quantities. Two items of quantity 3 each print "2".
        printerLines.addAll(TextPosition.keyValue("Qtd. Total de Itens", ""+notaFiscal.getItems().size(), this.focusNfePrinter.printerLineLength, false, true));

        printerLines.addAll(TextPosition.keyValue("Valor Total", ""+
                NumbersUtils.formatCurrency("R$ {#}", notaFiscal.getValorProdutos()), this.focusNfePrinter.printerLineLength, false, true));

        // The discount and amount-to-pay lines appear only when the total discount is positive.
        if(notaFiscal.getValorDesconto().compareTo(BigDecimal.ZERO) > 0) {
            printerLines.addAll(TextPosition.keyValue("Desconto",
                    NumbersUtils.formatCurrency("R$ {#}", notaFiscal.getValorDesconto()), this.focusNfePrinter.printerLineLength, false, true));

            printerLines.addAll(TextPosition.keyValue("Valor a Pagar",
                    NumbersUtils.formatCurrency("R$ {#}", notaFiscal.getValorTotal()), this.focusNfePrinter.printerLineLength, false, true));
        }

        printerLines.add(TextPosition.create(""));

        printerLines.addAll(TextPosition.keyValue("Forma de Pagamento", "Valor pago", this.focusNfePrinter.printerLineLength, false));

        for(NFeFormaPagamento pag : notaFiscal.getFormasPagamento()) {
            // Each payment prints its type description after a dash, with the paid value on the
            // right.
            printerLines.addAll(TextPosition.keyValue(
                    String.format("-%s", pag.getFormaPagamento().getDescription()),
                    NumbersUtils.formatCurrency("R$ {#}", pag.getValorPagamento()),
                    this.focusNfePrinter.printerLineLength,
                    false));
        }

        // A null change is printed as zero. Returns reach this branch because no change is set for
        // them when the request is built.
        if(notaFiscal.getValorTroco() != null) {
            printerLines.addAll(TextPosition.keyValue("Troco",
                    NumbersUtils.formatCurrency("R$ {#}", notaFiscal.getValorTroco()), this.focusNfePrinter.printerLineLength, false));
        } else {
            printerLines.addAll(TextPosition.keyValue("Troco",
                    NumbersUtils.formatCurrency("R$ {#}", BigDecimal.ZERO), this.focusNfePrinter.printerLineLength, false));
        }

        printerLines.add(TextPosition.create(createDivider(this.focusNfePrinter.printerLineLength)));

        printerLines.addAll(TextPosition.keyValue("Tributos Totais Incidentes",
                NumbersUtils.formatCurrency("R$ {#}", notaFiscal.getValorTotalTributos()), this.focusNfePrinter.printerLineLength, false));

        printerLines.add(TextPosition.create(createDivider(this.focusNfePrinter.printerLineLength)));

        printerLines.add(TextPosition.create(notaFiscal.getInformacoesAdicionaisContribuinte()));

        printerLines.add(TextPosition.create(createDivider(this.focusNfePrinter.printerLineLength)));

        // The emission time is formatted with dateFormatter; the number and series come from the
        // nota as given.
        printerLines.add(TextPosition.create(
                String.format("Número: %s - Série: %s Data de Emissão: %s - Via Consumidor",
                        notaFiscal.getNumero(), notaFiscal.getSerie(), notaFiscal.getDataEmissao().format(dateFormatter)
                )
        ));

        printerLines.add(TextPosition.create("Consulte pela chave de acesso em", TextAlignment.center, false, true));

        printerLines.add(TextPosition.create("https://www.homologacao.nfce.fazenda.sp.gov.br/consulta",
                TextAlignment.center, false));

        printerLines.add(TextPosition.create("CHAVE DE ACESSO",
                TextAlignment.center, false));

        // Every character except digits and dots is removed from the access key. The result goes
        // to the core split helper with 4, and the pieces are joined with single spaces.
        printerLines.add(TextPosition.create(
                ru.evvitra.core.TextUtils.split(chaveNfe.replaceAll("[^\\d.]", ""), 4).stream()
                        .collect(Collectors.joining(" ")).toString(),
                TextAlignment.center, false, true));

        printerLines.add(TextPosition.create(createDivider(this.focusNfePrinter.printerLineLength)));

        printerLines.add(TextPosition.create("Consulta via Leitor de QR Code", TextAlignment.center, false, false));

        // The QR code encodes the URL given by the caller, and the protocol line after it uses the
        // protocol's receipt time in the same date format.
        printerLines.add(new QrCodePosition(qrcodeUrl));

        printerLines.add(TextPosition.create(
                String.format("Protocolo de autorização: %s - %s",
                        protocoloNotaFiscal.getNumeroProtocolo(), protocoloNotaFiscal.getDataRecebimento().format(dateFormatter)),
                TextAlignment.center, false));

        return printerLines;
    }

    /***
     Печать чека

     @return Результат печати
     */
    abstract public PrintResult printContent() throws PrintException, IOException ;

    // </editor-fold>

}
