/*
 * Shared base for WebKassa documents: it holds the printer, which supplies the API client, the
 * settings and a cache of units, and gives subclasses unit lookup and receipt-form fetching.
 * Subclasses implement printContent, build their requests from the receipt and may call
 * getUomByName and printReceipt. Each API call here runs synchronously through Retrofit's execute,
 * and successful reply bodies go through the printer's checkError.
 */
package ru.evvitra.devices.print.webkassa;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.PrintableDocument;
import ru.evvitra.devices.print.base.PrinterLine;
import ru.evvitra.devices.print.base.QrCodePosition;
import ru.evvitra.devices.print.base.TextAlignment;
import ru.evvitra.devices.print.base.TextPosition;
import ru.evvitra.devices.print.webkassa.api.WebKassaPrinter;
import ru.evvitra.devices.print.webkassa.api.model.PaperKindType;
import ru.evvitra.devices.print.webkassa.api.model.PrintFormatReq;
import ru.evvitra.devices.print.webkassa.api.model.PrintFormatRes;
import ru.evvitra.devices.print.webkassa.api.model.PrintLine;
import ru.evvitra.devices.print.webkassa.api.model.PrintLineType;
import ru.evvitra.devices.print.webkassa.api.model.RefUnitItem;
import ru.evvitra.devices.print.webkassa.api.model.RefUnitsReq;
import ru.evvitra.devices.print.webkassa.api.model.RefUnitsRes;

import timber.log.Timber;

public abstract class WebKassaDocument extends PrintableDocument {

    protected WebKassaPrinter webKassaPrinter;

    public WebKassaDocument(WebKassaPrinter webKassaPrinter, Receipt receipt) {
        super(webKassaPrinter.appContext, receipt);
        this.webKassaPrinter = webKassaPrinter;
    }

    /**
     * Loads the unit reference list once and stores a copy in the printer's uoms field, so later
     * documents on the same printer reuse it without another request; a failed status throws a
     * connection PrintException and leaves the cache null, so the next call asks again.
     */
    private List<RefUnitItem> getUoms() throws PrintException, IOException {
        if (webKassaPrinter.uoms == null) {
            Response<RefUnitsRes> response = webKassaPrinter.webKassaApi.refUnits(new RefUnitsReq()).execute();

            if (!response.isSuccessful()) {
                throw new PrintException(PrintExceptionType.ERROR_CONNECTION, "Ошибка связи: " + response.code());
            } else {
                RefUnitsRes refUnitsRes = response.body();
                webKassaPrinter.checkError(refUnitsRes);
                webKassaPrinter.uoms = new ArrayList<>(refUnitsRes.data);
            }
        }
        return webKassaPrinter.uoms;
    }

    protected RefUnitItem getUomByName(String uomName) throws PrintException, IOException {
        // Dots are removed only from the search term, while list names are only lowercased: "Кг."
        // becomes "кг" and matches a unit named "КГ", but not one named "кг.".
        final String uomToSearch = uomName.replace(".", "").toLowerCase();
        RefUnitItem defUom = null;
        for (RefUnitItem item : getUoms()) {
            // The first exact match returns at once, so the fallback below matters only when no
            // unit matches.
            if (item.nameRu.toLowerCase().equals(uomToSearch)) {
                return item;
            }
            // Each unit whose lowercased name contains "шт" replaces the fallback, so the last
            // such unit in the list is used when nothing matches.
            if (item.nameRu.toLowerCase().contains("шт")) {
                defUom = item;
            }
        }
        // With no match and no fallback, a PrintException of type ETC names the unit that was
        // asked for.
        if (defUom == null) {
            throw new PrintException(PrintExceptionType.ETC,
                    String.format("Единица измерения %s не найдена в справочнике WebKassa", uomName));
        }

        return defUom;
    }

    /**
     * Subclasses send their document and build the result; the HTTP call can throw IOException and
     * a failed reply PrintException.
     */
    public abstract PrintResult printContent() throws PrintException, IOException;

    /**
     * Fetches the printable receipt form for an external check number, with isDublicate marking a
     * reprint, and turns its lines into printer lines. Any exception, including the connection
     * PrintException thrown below or anything checkError throws, is logged through Timber and the
     * method returns null, so callers must allow a null form.
     */
    protected List<PrinterLine> printReceipt(String externalCheckNumber, boolean isDublicate) {
        try {
            PrintFormatReq printFormatReq = new PrintFormatReq(webKassaPrinter.webKassaSettings.kassaId);
            printFormatReq.externalCheckNumber = externalCheckNumber;
            printFormatReq.isDuplicate = isDublicate;
            // Line lengths under 48 characters pick 58 mm paper: 32 gives paper58mm, 48 gives
            // paper80mm.
            printFormatReq.paperKind = webKassaPrinter.printerLineLength < 48 ? PaperKindType.paper58mm : PaperKindType.paper80mm;

            List<PrinterLine> formText = new ArrayList<>();

            Response<PrintFormatRes> formRes = webKassaPrinter.webKassaApi.printFormat(printFormatReq).execute();
            if (!formRes.isSuccessful()) {
                throw new PrintException(PrintExceptionType.ERROR_CONNECTION, "Ошибка связи: " + formRes.code());
            } else {
                PrintFormatRes printFormatRes = formRes.body();
                webKassaPrinter.checkError(printFormatRes);
                // A missing data or line list yields an empty list, not null.
                if (printFormatRes.data != null && printFormatRes.data.lines != null) {
                    for (PrintLine line : printFormatRes.data.lines) {
                        // Text lines become left-aligned text positions and qr lines become QR
                        // code positions; lines of any other type are dropped.
                        switch (line.type) {
                            case PrintLineType.text:
                                formText.add(TextPosition.create(line.value, TextAlignment.left, false));
                                break;
                            case PrintLineType.qr:
                                formText.add(new QrCodePosition(line.value));
                                break;
                        }
                    }
                }
            }
            return formText;
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }
}
