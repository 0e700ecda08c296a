package ru.evvitra.devices.print.obnolor;

import com.obnolor.fiscalprinter.ObnolorFiscalPrinter;

import ru.evvitra.core.data.bo.Receipt;

/**
 * Shift close in the mode without fiscal storage; the device opens a closed shift itself for
 * the Z report.
 */
public class ObnolorCloseShiftWithoutFnImpl extends ObnolorCloseShiftImpl {

    public ObnolorCloseShiftWithoutFnImpl(ObnolorPrinter obnolorPrinter, Receipt receipt) {
        super(obnolorPrinter, receipt);
    }

    @Override
    protected void prepare(ObnolorFiscalPrinter printer) throws Exception {
        prepareWithoutFn(printer, false);
    }
}
