/*
 * Prints an X report with one core call and opens no receipt; the Receipt is only handed to the
 * base class.
 */
package ru.evvitra.devices.print.multisoft;

import android.os.RemoteException;

import com.multisoft.drivers.fiscalcore.IFiscalCore;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintResult;

public class MSPosXReport extends MSPosDocument {

    public MSPosXReport(final MSPOSPrinter printer, IFiscalCore core, Receipt receipt) {
        super(printer, core,  receipt);
    }

    @Override
    public PrintResult printContent() throws PrintException, RemoteException {
        core.PrintXReport(exceptionCallback);
        // Turns any error the core reported for the report into an exception before a result is
        // returned.
        exceptionCallback.check();
        return new PrintResult();
    }
}
