/*
 * Requests an X report for the configured kassa id from the WebKassa API. A non-successful HTTP
 * status throws a connection PrintException with the status code; otherwise the reply body is
 * passed to the printer's checkError. The receipt is only handed to the base class.
 */
package ru.evvitra.devices.print.webkassa;

import java.io.IOException;

import retrofit2.Response;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.webkassa.api.WebKassaPrinter;
import ru.evvitra.devices.print.webkassa.api.model.XReportReq;
import ru.evvitra.devices.print.webkassa.api.model.XReportRes;

public class WebKassaXReport extends WebKassaDocument {
    public WebKassaXReport(WebKassaPrinter webKassaPrinter, Receipt receipt) {
        super(webKassaPrinter, receipt);
    }

    @Override
    public PrintResult printContent() throws PrintException, IOException {
        Response<XReportRes> response = webKassaPrinter.webKassaApi.xReport(new XReportReq(webKassaPrinter.webKassaSettings.kassaId)).execute();
        if (!response.isSuccessful()) {
            throw new PrintException(PrintExceptionType.ERROR_CONNECTION, "Ошибка связи: " + response.code());
        } else {
            XReportRes xReportRes = response.body();
            webKassaPrinter.checkError(xReportRes);
        }
        // The report reply is not copied into the result; callers get an empty PrintResult.
        return new PrintResult();
    }
}
