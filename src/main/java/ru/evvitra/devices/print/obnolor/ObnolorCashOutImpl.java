package ru.evvitra.devices.print.obnolor;

import jpos.FiscalPrinterConst;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.print.PrintResult;

/**
 * Fiscal cash withdrawal of the receipt total.
 */
public class ObnolorCashOutImpl extends ObnolorCashInImpl {

    public ObnolorCashOutImpl(ObnolorPrinter obnolorPrinter, Receipt receipt) {
        super(obnolorPrinter, receipt);
    }

    @Override
    public PrintResult printContent() throws Exception {
        printCash(FiscalPrinterConst.FPTR_RT_CASH_OUT);
        return new PrintResult();
    }
}
