/*
 * Prints an X report. It reads the printer state and checks it, then asks the API to print
 * X_REPORT. Both replies go through checkError with false as the second argument. The result comes
 * back with no fields set.
 */
package ru.evvitra.devices.print.titan;

import java.io.IOException;

import retrofit2.Response;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.titan.api.TitanPrinter;
import ru.evvitra.devices.print.titan.api.model.ReportType;
import ru.evvitra.devices.print.titan.api.model.StateRes;

public class TitanXReport extends TitanDocument
{
	public TitanXReport (TitanPrinter titanPrinter, Receipt receipt)
	{ super (titanPrinter, receipt); }

	@Override
	public PrintResult printContent() throws PrintException, IOException
	{
		Response<StateRes> stateResponse = titanPrinter.titanApi.state().execute();
		titanPrinter.checkError (stateResponse, false);
		StateRes state = stateResponse.body();
		titanPrinter.checkState (state);

		// The raw Response type is used because only the error check matters here, not the body.
		Response reportResponse = titanPrinter.titanApi.printReport (ReportType.X_REPORT).execute();
		titanPrinter.checkError (reportResponse, false);

		PrintResult result = new PrintResult();
		return result;
	}
}
