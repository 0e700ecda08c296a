package ru.evvitra.devices.print.obnolor;

import com.obnolor.fiscalprinter.ObnolorFiscalPrinter;

import java.util.List;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.TextPosition;

/**
 * Fiscal shift close (Z report). A closed shift is opened first so that it can be closed; an
 * expired one is closed as it is. The comment and bank slip print before the report.
 */
public class ObnolorCloseShiftImpl extends ObnolorCloseShiftTextImpl {

    public ObnolorCloseShiftImpl(ObnolorPrinter obnolorPrinter, Receipt receipt) {
        super(obnolorPrinter, receipt);
    }

    @Override
    public PrintResult printContent() throws Exception {
        ObnolorFiscalPrinter printer = obnolorPrinter.printer;
        prepare(printer);
        List<TextPosition> lines = commentAndSlip();
        if (!lines.isEmpty()) {
            printText(lines);
        }
        printer.printZReport();
        return new PrintResult();
    }

    protected void prepare(ObnolorFiscalPrinter printer) throws Exception {
        printer.resetPrinter();
        printer.writeTag(1021, receipt.getWorkmanFioForPrint());
        if (printer.readShiftState() == ObnolorFiscalPrinter.SHIFT_CLOSED) {
            printer.openShift();
            printer.writeTag(1021, receipt.getWorkmanFioForPrint());
        }
    }
}
