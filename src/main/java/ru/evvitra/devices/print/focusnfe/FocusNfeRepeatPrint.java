/*
 * Reprints an NFC-e that has already been issued, using the nota's request, protocol, access key
 * and QR URL as returned by Focus NFe rather than rebuilding them from the local receipt.
 */
package ru.evvitra.devices.print.focusnfe;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.focusnfe.api.FocusNfePrinter;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.ProtocolNfceResponseStatusEnum;
import ru.evvitra.devices.print.focusnfe.api.model.response.nfce.body.NFCeConsultarBodyResponse;

import timber.log.Timber;

/***
 Повторная печать документа Focus NFe
 */
public class FocusNfeRepeatPrint extends FocusNfeDocument{

    static final String MULTIPLE_ITEMS_FORMAT = "%s %s x %1.2f";
    static final String CURRENCY_FORMAT = "%1.2f";

    /***
     Конструктор

     @param p Реализация FocusNfePrinter
     @param rec Объект чека
     */
    public FocusNfeRepeatPrint(FocusNfePrinter p, Receipt rec) {
        super(p, rec);
    }

    /**
     * Repeats the steps of checkNfceIsSuccess inline because the response body is also needed to
     * print. A nota that is not authorized throws before any layout starts.
     */
    @Override
    public PrintResult printContent() throws PrintException, IOException {
        // проверяем документ и получаем его полные данные
        final Call<NFCeConsultarBodyResponse> nfeCallEnvioStatus = this.focusNfePrinter.focusNfeApi.getNfce(
                receipt.getRelationReceiptId()
        );

        final Response<NFCeConsultarBodyResponse> nfeResponseStatus = nfeCallEnvioStatus.execute();

        // проверка ошибок
        this.focusNfePrinter.checkHttpError(nfeResponseStatus);

        // проверяем состояние документа
        final NFCeConsultarBodyResponse nfceResponse = nfeResponseStatus.body();
        if(nfceResponse.getStatus() != ProtocolNfceResponseStatusEnum.autorizado) {
            Timber.d("NFCe еще НЕ ПРИНЯТ");
            throw new PrintException(PrintExceptionType.ETC, "Documento não autorizado");
        }

        final PrintResult result = new PrintResult();
        // Any exception raised while building the lines is logged and swallowed. The method then
        // still returns a result, with printableForm not set here.
        try {
            result.printableForm = this.printDocument(
                    nfceResponse.getRequisicaoNotaFiscal(),
                    nfceResponse.getProtocoloNotaFiscal(),
                    nfceResponse.getChaveNfe(),
                    nfceResponse.getQrcodeUrl()
            );
        } catch (Exception e) {
            Timber.e(e);
        }

        return result;
    }
}
