/*
 * Handles the cash-in document that MSPOSPrinter selects for fiscal devices: it delegates entirely
 * to the inherited payIn and returns an empty PrintResult.
 */
package ru.evvitra.devices.print.multisoft;

import com.multisoft.drivers.fiscalcore.IFiscalCore;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintResult;

public class MSPosCashIn extends MSPosDocument {

    public MSPosCashIn(MSPOSPrinter printer, IFiscalCore core, Receipt receipt) {
        super(printer, core, receipt);
    }

    @Override
    public PrintResult printContent() throws PrintException {
        payIn();
        return new PrintResult();
    }
}
