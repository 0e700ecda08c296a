/*
 * Document subclass whose printContent sends no request and returns an empty PrintResult. It
 * stores a flag for skipping empty positions and a copy count, both given by the four-argument
 * constructor.
 */
package ru.evvitra.devices.print.webkassa;

import java.io.IOException;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.webkassa.api.WebKassaPrinter;

public class WebKassaUniversalCheck extends WebKassaDocument {

    private final boolean notPrintEmptyPositions;
    private final int copyCount;

    @Override
    public PrintResult printContent() throws PrintException, IOException {
        return new PrintResult();
    }

    public WebKassaUniversalCheck(WebKassaPrinter webKassaPrinter, Receipt receipt, boolean notPrintEmptyPositions, int copyCount) {
        super(webKassaPrinter, receipt);
        this.notPrintEmptyPositions = notPrintEmptyPositions;
        this.copyCount = copyCount;
    }

    /**
     * Uses false for notPrintEmptyPositions and 0 for copyCount.
     */
    public WebKassaUniversalCheck(WebKassaPrinter webKassaPrinter, Receipt receipt) {
        super(webKassaPrinter, receipt);
        this.notPrintEmptyPositions = false;
        this.copyCount = 0;
    }
}
