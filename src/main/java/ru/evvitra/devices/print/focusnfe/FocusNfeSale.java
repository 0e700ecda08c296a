/*
 * Issues an NFC-e for a sale, then builds the local receipt text. The note request is posted with
 * the receipt id as reference and completa=1. Then the HTTP and protocol checks run. The header
 * and content lines are built at the printer's line length. Finally a PrintResult gets the cleaned
 * access key and, when rendering succeeds, a printable form.
 */
package ru.evvitra.devices.print.focusnfe;

import java.io.IOException;

import retrofit2.Response;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.focusnfe.api.FocusNfePrinter;
import ru.evvitra.devices.print.focusnfe.api.model.entities.requisicao.notafiscal.NFeEnvioRequisicaoNotaFiscal;
import ru.evvitra.devices.print.focusnfe.api.model.response.nfce.body.NFCeAutorizarBodyResponse;

import timber.log.Timber;

public class FocusNfeSale extends FocusNfeDocument {

    public FocusNfeSale(FocusNfePrinter focusNfePrinter, Receipt receipt) {
        super(focusNfePrinter, receipt);
    }

    @Override
    public PrintResult printContent() throws PrintException, IOException {

        NFeEnvioRequisicaoNotaFiscal requisicaoNotaFiscal = createBaseRequisicaoNotaFiscal(false);
        Response<NFCeAutorizarBodyResponse> response;

        //Отправляем и ждем...
        try{
            // An IOException passes through unchanged. Any other failure while building or
            // executing the call is logged and wrapped into an ETC PrintException.
            response = focusNfePrinter.focusNfeApi.nfceAutorizar(receipt.getId(), 1, requisicaoNotaFiscal).execute();
        }catch (IOException e){
            throw  e;
        }catch (Exception e){
            Timber.e(e);
            throw new PrintException(PrintExceptionType.ETC, String.format("Error:%s",e.getMessage()));
        }

        focusNfePrinter.checkHttpError(response);
        NFCeAutorizarBodyResponse body = response.body();
        // Both checks run before any local text is built, so an error response leaves no header or
        // content lines.
        focusNfePrinter.checkNfceSaleProtocolError(body);

        // печатаем свой чек
        boolean printCheckOrganizationHeader = focusNfePrinter.isPrintOrganizationHeader(receipt);
        createHeader(focusNfePrinter.printerLineLength, printCheckOrganizationHeader);
        createTextReceiptContentLines(focusNfePrinter.printerLineLength);

        PrintResult printResult = new PrintResult();
        // The regex drops every character that is neither a digit nor a dot. For example, "NFe3519
        // " becomes "3519".
        printResult.fiscalDocumentId = body.getChaveNfe().replaceAll("[^\\d.]", "").trim();
        try {
            printResult.printableForm = printDocument(body.getRequisicaoNotaFiscal(),
                    body.getProtocoloNotaFiscal(),
                    body.getChaveNfe(),
                    body.getQrcodeUrl());
        } catch(Exception e) {
            // A rendering failure is only logged. The result is still returned with
            // fiscalDocumentId set and printableForm left unset.
            Timber.e(e);
        }
        return printResult;

    }
}
