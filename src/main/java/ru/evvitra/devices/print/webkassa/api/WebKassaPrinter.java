/*
 * Adapts the WebKassa cloud service to the app's Printer contract. print() checks that a cash
 * register id is configured, fetches the shared API proxy, chooses a WebKassaDocument subclass
 * from the receipt's type and repeat flag, and runs its printContent. Document classes receive
 * this object, which exposes the API, settings and layout values as public fields, and they pass
 * each decoded reply to checkError. close() drops the cached API and unit list, here and in the
 * factory.
 */
package ru.evvitra.devices.print.webkassa.api;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintRemoteCommandCallback;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.PrintSettings;
import ru.evvitra.devices.print.Printer;
import ru.evvitra.devices.print.webkassa.WebKassaCashInOut;
import ru.evvitra.devices.print.webkassa.WebKassaDocument;
import ru.evvitra.devices.print.webkassa.WebKassaRepeatPrint;
import ru.evvitra.devices.print.webkassa.WebKassaSale;
import ru.evvitra.devices.print.webkassa.WebKassaSettings;
import ru.evvitra.devices.print.webkassa.WebKassaUniversalCheck;
import ru.evvitra.devices.print.webkassa.WebKassaXReport;
import ru.evvitra.devices.print.webkassa.WebKassaZReport;
import ru.evvitra.devices.print.webkassa.api.model.BaseRes;
import ru.evvitra.devices.print.webkassa.api.model.RefUnitItem;

import timber.log.Timber;

public class WebKassaPrinter extends Printer {
    /**
     * Reassigned on every print() from the factory's cache, so it is null before the first print
     * and after close().
     */
    public WebKassaApi webKassaApi;
    /**
     * Cleared by close().
     */
    public List<RefUnitItem> uoms = null;
    public Context appContext;
    public WebKassaSettings webKassaSettings;
    public final int printerLineLength;
    public int emptyLinesCount;
    final String settings;
    private final OkHttpClient nonAuthClient;


    public WebKassaPrinter(Context appContext, Device device, WebKassaSettings webKassaSettings, PrintSettings printSettings, OkHttpClient nonAuthClient) {
        super(device, printSettings);
        this.appContext = appContext;
        this.webKassaSettings = webKassaSettings;
        this.settings = device.getSettingsJson();
        // Copied once at construction, so later changes to printSettings are not seen here.
        this.printerLineLength = printSettings.printerLineLength;
        this.emptyLinesCount = printSettings.emptyLinesCount;
        this.nonAuthClient = nonAuthClient;
    }

    @Override
    public boolean isTcp() {
        return true;
    }

    @Override
    public void processRemoteCommand(String id, String name, String payload, PrintRemoteCommandCallback callback) {
        // Every remote command is rejected through the callback with an ETC error; nothing is
        // thrown to the caller.
        callback.onError(id, new PrintException(PrintExceptionType.ETC, "Не поддерживается"));
    }

    @Override
    public PrintResult print(Receipt receipt) throws PrintException {
        // Checked before connecting, so a missing id fails without building the HTTP client.
        if (TextUtils.isEmpty(webKassaSettings.kassaId)) {
            throw new PrintException(PrintExceptionType.ERROR_CONNECTION, "Не указан ИД кассы в настройках WebKassa");
        }
        webKassaApi = WebKassaConnectionFactory.getConnection(appContext, webKassaSettings, nonAuthClient);
        try {
            WebKassaDocument webKassaDocument;
            // Repeats of sale, return, cash-in and cash-out documents go to WebKassaRepeatPrint; a
            // repeat of any other type is printed as a universal check.
            if (receipt.isRepeat()) {
                if (receipt.getDocumentType() == DocType.SALE
                        || receipt.getDocumentType() == DocType.RETURN
                        || receipt.getDocumentType() == DocType.CASH_IN
                        || receipt.getDocumentType() == DocType.CASH_OUT) {
                    webKassaDocument = new WebKassaRepeatPrint(this, receipt);
                } else {
                    webKassaDocument = new WebKassaUniversalCheck(this, receipt);
                }
            } else {
                switch (receipt.getDocumentType()) {
                    case X_REPORT:
                        webKassaDocument = new WebKassaXReport(this, receipt);
                        break;
                    case SHIFT_CLOSE:
                        webKassaDocument = new WebKassaZReport(this, receipt);
                        break;
                    case CASH_IN:
                    case CASH_OUT:
                        webKassaDocument = new WebKassaCashInOut(this, receipt);
                        break;
                    case TERMINAL_FINALIZE_DAY:
                        webKassaDocument = new WebKassaUniversalCheck(this, receipt);
                        break;
                    case PART_INVENTORY_GOODS:
                        webKassaDocument = new WebKassaUniversalCheck(this, receipt, true, 0);
                        break;
                    case MOVE_GOODS:
                    case SHIPMENT:
                        webKassaDocument = new WebKassaUniversalCheck(this, receipt, false, 1);
                        break;
                    case RETURN:
                    case SALE:
                        // A sale or return is sent as a fiscal check only when the device is
                        // fiscal and the receipt is not forced non-fiscal; otherwise it is printed
                        // as a universal check.
                        if (device.isFiscal() && !receipt.isForceNotFiscal()) {
                            webKassaDocument = new WebKassaSale(this, receipt);
                        } else {
                            webKassaDocument = new WebKassaUniversalCheck(this, receipt);
                        }
                        break;
                    // Unlisted document types fall back to a universal check rather than failing.
                    default:
                        webKassaDocument = new WebKassaUniversalCheck(this, receipt);
                        break;
                }
            }
            // Only IOException is translated here; PrintExceptions from documents or checkError
            // pass through unchanged.
            return webKassaDocument.printContent();
        } catch (IOException e) {
            Timber.e(e);
            throw new PrintException(PrintExceptionType.ERROR_CONNECTION, "Ошибка связи: " + e.getMessage());
        }
    }

    /**
     * Joins every error text in list order, each followed by a space, and picks the exception type
     * from the codes. For example, errors [14] return normally, [14, 5] throw ETC, and [5, 11]
     * throw ERROR_SHIFT_EXPIRED because code 11 outranks any other code; a null or empty list
     * returns normally.
     */
    public void checkError(BaseRes res) throws PrintException {
        if (res.errors != null && !res.errors.isEmpty()) {
            String errText = "";
            boolean isExpiredShift = false;
            boolean isFrontFirst = false;
            for (BaseRes.Error error : res.errors) {
                errText += error.text + " ";
                if (error.code == 11) {
                    isExpiredShift = true;
                } else if (error.code == 14) {
                    isFrontFirst = true;
                }
            }
            if (isFrontFirst && res.errors.size() == 1) {
                // Единственная ошибка с кодом 14 не считается ошибкой
            } else if (isExpiredShift) {
                throw new PrintException(PrintExceptionType.ERROR_SHIFT_EXPIRED, errText);
            } else {
                throw new PrintException(PrintExceptionType.ETC, errText);
            }
        }
    }

    @Override
    public boolean isPrintOrganizationHeader(Receipt receipt) {
        return true;
    }

    @Override
    public void close() {
        // Clearing the factory too makes the next print() rebuild the client from the current
        // settings and start without a token.
        uoms = null;
        webKassaApi = null;
        WebKassaConnectionFactory.close();
    }

    @Override
    public String getName() {
        return "WebKassa";
    }
}
