/*
 * Handles the cash-out document that MSPOSPrinter selects for fiscal devices: it delegates
 * entirely to the inherited payOut and returns an empty PrintResult.
 */
package ru.evvitra.devices.print.multisoft;

import com.multisoft.drivers.fiscalcore.IFiscalCore;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintResult;

public class MSPosCashOut extends MSPosDocument {

    public MSPosCashOut(MSPOSPrinter printer, IFiscalCore core, Receipt receipt) {
        super(printer, core, receipt);
    }

    @Override
    public PrintResult printContent() throws PrintException {
        payOut();
        return new PrintResult();
    }
}
