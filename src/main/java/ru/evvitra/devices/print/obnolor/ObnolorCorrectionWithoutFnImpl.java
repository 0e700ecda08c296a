package ru.evvitra.devices.print.obnolor;

import com.obnolor.fiscalprinter.ObnolorFiscalPrinter;

import ru.evvitra.core.data.bo.Receipt;

/**
 * Correction receipt in the mode without fiscal storage.
 */
public class ObnolorCorrectionWithoutFnImpl extends ObnolorCorrectionImpl {

    public ObnolorCorrectionWithoutFnImpl(ObnolorPrinter obnolorPrinter, Receipt receipt) {
        super(obnolorPrinter, receipt);
    }

    @Override
    protected void prepare(ObnolorFiscalPrinter printer) throws Exception {
        prepareWithoutFn(printer, true);
    }
}
