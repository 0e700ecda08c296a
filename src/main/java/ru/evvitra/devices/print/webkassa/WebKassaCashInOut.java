/*
 * Sends a cash-in or cash-out money operation for a receipt to the WebKassa API. The request takes
 * the kassa id from the printer's settings, the receipt total as a double and the receipt id as
 * its external check number. A non-successful HTTP status raises a connection PrintException
 * carrying the status code; a successful body is passed to the printer's checkError.
 */
package ru.evvitra.devices.print.webkassa;

import java.io.IOException;

import retrofit2.Response;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.webkassa.api.WebKassaPrinter;
import ru.evvitra.devices.print.webkassa.api.model.CashInOutType;
import ru.evvitra.devices.print.webkassa.api.model.MoneyOperationReq;
import ru.evvitra.devices.print.webkassa.api.model.MoneyOperationRes;

public class WebKassaCashInOut extends WebKassaDocument {
    public WebKassaCashInOut(WebKassaPrinter webKassaPrinter, Receipt receipt) {
        super(webKassaPrinter, receipt);
    }

    @Override
    public PrintResult printContent() throws PrintException, IOException {
        MoneyOperationReq moneyOperationReq = new MoneyOperationReq(webKassaPrinter.webKassaSettings.kassaId);
        moneyOperationReq.sum = receipt.getTotalPrice().doubleValue();
        // Only CASH_IN becomes cashIn; every other document type is sent as cashOut.
        moneyOperationReq.operationType = receipt.getDocumentType() == DocType.CASH_IN ? CashInOutType.cashIn : CashInOutType.cashOut;
        moneyOperationReq.externalCheckNumber = receipt.getId();

        Response<MoneyOperationRes> response = webKassaPrinter.webKassaApi.moneyOperation(moneyOperationReq).execute();
        if (!response.isSuccessful()) {
            throw new PrintException(PrintExceptionType.ERROR_CONNECTION, "Ошибка связи: " + response.code());
        } else {
            MoneyOperationRes moneyOperationRes = response.body();
            webKassaPrinter.checkError(moneyOperationRes);

        }
        // Nothing from the reply is copied into the result, so callers get an empty PrintResult on
        // success.
        return new PrintResult();
    }
}
