/*
 * Reprints an earlier sale or return by fetching its receipt form again as a duplicate. The
 * receipt's relation receipt id is passed as the external check number, with the duplicate flag
 * set.
 */
package ru.evvitra.devices.print.webkassa;

import java.io.IOException;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.webkassa.api.WebKassaPrinter;

public class WebKassaRepeatPrint extends WebKassaDocument {
    public WebKassaRepeatPrint(WebKassaPrinter webKassaPrinter, Receipt receipt) {
        super(webKassaPrinter, receipt);
    }

    @Override
    public PrintResult printContent() throws PrintException, IOException {
        PrintResult printResult = new PrintResult();
        // Other document types return a PrintResult with no form; the form is also null when the
        // fetch fails.
        if (receipt.getDocumentType() == DocType.SALE || receipt.getDocumentType() == DocType.RETURN) {
            printResult.printableForm = printReceipt(receipt.getRelationReceiptId(), true);
        }

        return printResult;
    }
}
