/*
 * Prints a cash deposit or withdrawal as one Titan API request. It first reads and checks printer
 * state, then builds the header, a centred cashier line and one money line. The request goes
 * through the shared fiscal call, which gives back the receipt number for the result.
 */
package ru.evvitra.devices.print.titan;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.TextAlignment;
import ru.evvitra.devices.print.base.TextPosition;
import ru.evvitra.devices.print.titan.api.TitanPrinter;
import ru.evvitra.devices.print.titan.api.model.CheckReq;
import ru.evvitra.devices.print.titan.api.model.StateRes;

public class TitanCashInOut extends TitanDocument
{
	public TitanCashInOut (TitanPrinter titanPrinter, Receipt receipt)
	{ super (titanPrinter, receipt); }

	@Override
	public PrintResult printContent() throws PrintException, IOException
	{
		// State is read and checked before anything is built, so a printer that is not ready fails
		// here and no receipt is sent.
		Response<StateRes> stateResponse = titanPrinter.titanApi.state().execute();
		titanPrinter.checkError (stateResponse, true);
		StateRes state = stateResponse.body();
		titanPrinter.checkState (state);

		CheckReq chk = new CheckReq();
		List<CheckReq.CheckLine> lines = new ArrayList<>();

		lines.addAll (createTitanHeader());
		lines.addAll (textPositionToCheckLines (TextPosition.create ("Кассир:" + receipt.getWorkmanFioForPrint(), TextAlignment.center, false)));

		CheckReq.CheckLine sum = new CheckReq.CheckLine();
		// The sign comes from the document type: with a total of 500, CASH_IN sends 500.0 and any
		// other type sends -500.0.
		sum.io = new CheckReq.IO (receipt.getDocumentType() == DocType.CASH_IN ? receipt.getTotalPrice().doubleValue() : -receipt.getTotalPrice().doubleValue());
		lines.add (sum);

		// These lines go into the io list of the request, while sales use f or r.
		chk.io = lines;

		String fiscalDocumentId = executeFiscalCheckReq (chk);

		PrintResult result = new PrintResult();
		result.fiscalDocumentId = fiscalDocumentId;
		return result;
	}
}
