/*
 * Prints an X report, a shift summary without closing the shift.
 */
package ru.evvitra.devices.print.obnolor;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.print.PrintResult;

public class ObnolorXReportImpl extends ObnolorDocument {

    public ObnolorXReportImpl(ObnolorPrinter obnolorPrinter, Receipt receipt) {
        super(obnolorPrinter, receipt);
    }

    @Override
    public PrintResult printContent() throws Exception {
        // The device builds the X report itself, so no header, rows or cut are sent and there is
        // no reset.
        this.obnolorPrinter.printer.printXReport();
        return new PrintResult();
    }
}
