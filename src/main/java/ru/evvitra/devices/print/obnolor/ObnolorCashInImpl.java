package ru.evvitra.devices.print.obnolor;

import com.obnolor.fiscalprinter.ObnolorFiscalPrinter;

import jpos.FiscalPrinterConst;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.obnolor.jpos.FFD105Documents;

/**
 * Fiscal cash deposit of the receipt total.
 */
public class ObnolorCashInImpl extends ObnolorDocument {

    public ObnolorCashInImpl(ObnolorPrinter obnolorPrinter, Receipt receipt) {
        super(obnolorPrinter, receipt);
    }

    @Override
    public PrintResult printContent() throws Exception {
        printCash(FiscalPrinterConst.FPTR_RT_CASH_IN);
        return new PrintResult();
    }

    protected void printCash(int receiptType) throws Exception {
        ObnolorFiscalPrinter printer = obnolorPrinter.printer;
        new FFD105Documents().prepare(printer, receipt.getWorkmanFioForPrint(), receipt.getWorkmanInn());
        long amount = receipt.getTotalPrice().setScale(2, java.math.BigDecimal.ROUND_HALF_UP).movePointRight(2).longValueExact();
        printer.setFiscalReceiptType(receiptType);
        printer.beginFiscalReceipt(false);
        printer.printRecCash(amount);
        printer.printRecTotal(amount, amount, "0");
        printer.endFiscalReceipt(false);
    }
}
