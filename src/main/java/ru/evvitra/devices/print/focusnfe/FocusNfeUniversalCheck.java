/*
 * Document type whose printContent returns an empty PrintResult, making no API call and building
 * no lines.
 */
package ru.evvitra.devices.print.focusnfe;

import java.io.IOException;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.focusnfe.api.FocusNfePrinter;

public class FocusNfeUniversalCheck extends FocusNfeDocument {

    private final boolean notPrintEmptyPositions;
    private final int copyCount;

    public FocusNfeUniversalCheck(FocusNfePrinter focusNfePrinter, Receipt receipt, boolean notPrintEmptyPositions, int copyCount) {
        super(focusNfePrinter, receipt);
        this.notPrintEmptyPositions = notPrintEmptyPositions;
        this.copyCount = copyCount;
    }

    /**
     * Defaults notPrintEmptyPositions to false and copyCount to 0.
     */
    public FocusNfeUniversalCheck(FocusNfePrinter focusNfePrinter, Receipt receipt){
        super(focusNfePrinter, receipt);
        notPrintEmptyPositions = false;
        copyCount = 0;
    }

    @Override
    public PrintResult printContent() throws PrintException, IOException {
        return new PrintResult();
    }

}
