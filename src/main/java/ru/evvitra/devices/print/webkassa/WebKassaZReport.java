/*
 * Runs the Z-report call, which the API declares as shift closing, for the cash register id in the
 * printer's WebKassa settings, and maps the HTTP outcome to a PrintResult or a PrintException.
 */
package ru.evvitra.devices.print.webkassa;

import java.io.IOException;

import retrofit2.Response;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.webkassa.api.WebKassaPrinter;
import ru.evvitra.devices.print.webkassa.api.model.ZReportReq;
import ru.evvitra.devices.print.webkassa.api.model.ZReportRes;

public class WebKassaZReport extends WebKassaDocument {
    public WebKassaZReport(WebKassaPrinter webKassaPrinter, Receipt receipt) {
        super(webKassaPrinter, receipt);
    }

    @Override
    public PrintResult printContent() throws PrintException, IOException {
        // The call runs synchronously; the auth interceptor adds the token to the body, and
        // network failures escape as IOException for the printer to convert.
        final Response<ZReportRes> res = webKassaPrinter.webKassaApi.zReport(new ZReportReq(webKassaPrinter.webKassaSettings.kassaId)).execute();
        if (res.isSuccessful()) {
            final ZReportRes body = res.body();
            // A 2xx reply can still list API errors in its body; checkError throws for them, so
            // the return is reached only when none block.
            webKassaPrinter.checkError(body);

            return new PrintResult();
        } else {
            throw new PrintException(PrintExceptionType.ERROR_CONNECTION, "Ошибка связи: " + res.code());
        }
    }
}
