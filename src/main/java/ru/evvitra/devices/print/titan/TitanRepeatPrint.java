/*
 * Reprints an earlier document. It sends one request whose l list holds a single line with the
 * receipt's fiscal document id. Printer state is not checked first, and the result comes back with
 * no fields set.
 */
package ru.evvitra.devices.print.titan;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.titan.api.TitanPrinter;
import ru.evvitra.devices.print.titan.api.model.CheckReq;
import ru.evvitra.devices.print.titan.api.model.CheckRes;

public class TitanRepeatPrint extends TitanDocument
{
	public TitanRepeatPrint (TitanPrinter titanPrinter, Receipt receipt)
	{ super (titanPrinter, receipt); }

	@Override
	public PrintResult printContent() throws PrintException, IOException
	{
		PrintResult result = new PrintResult();

		CheckReq req = new CheckReq();
		req.l = new ArrayList<>();

		CheckReq.CheckLine line = new CheckReq.CheckLine();
		// The id is passed as stored on the receipt, with no check that it is present.
		line.l = new CheckReq.L (receipt.getFiscalDocumentId());
		req.l.add (line);

		Response<CheckRes> response = titanPrinter.titanApi.chk (req).execute();
		titanPrinter.checkError (response);

		return result;
	}
}
