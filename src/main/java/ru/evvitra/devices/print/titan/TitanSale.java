/*
 * Prints a sale receipt, or any other document type, as a fiscal request. It checks state, then
 * builds the header, the cashier line, body text and one sale line per FiscalLine, then the
 * payment lines. It sends them through executeFiscalCheckReq. Bank slips and order receipts follow
 * the fiscal receipt. The fiscal id returned is the only field set in the result.
 */
package ru.evvitra.devices.print.titan;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.FiscalLine;
import ru.evvitra.devices.print.base.PrinterLine;
import ru.evvitra.devices.print.base.TextAlignment;
import ru.evvitra.devices.print.base.TextPosition;
import ru.evvitra.devices.print.titan.api.TitanPrinter;
import ru.evvitra.devices.print.titan.api.model.CheckReq;
import ru.evvitra.devices.print.titan.api.model.StateRes;

import timber.log.Timber;

public class TitanSale extends TitanDocument
{
	public TitanSale (TitanPrinter titanPrinter, Receipt receipt)
	{ super (titanPrinter, receipt); }

	@Override
	public PrintResult printContent() throws PrintException, IOException
	{
		Response<StateRes> stateResponse = titanPrinter.titanApi.state().execute();
		titanPrinter.checkError (stateResponse, true);
		StateRes state = stateResponse.body();
		titanPrinter.checkState (state);

		CheckReq chk = new CheckReq();
		List<CheckReq.CheckLine> lines = new ArrayList<>();

		lines.addAll (createTitanHeader());
		lines.addAll (textPositionToCheckLines (TextPosition.create ("Кассир:" + receipt.getWorkmanFioForPrint(), TextAlignment.center, false)));

		// Only TextPosition and FiscalLine rows are converted; other PrinterLine types are left
		// out.
		List<PrinterLine> printerLines = createBodyLines (titanPrinter.printerLineLength, true, true);
		for (PrinterLine printerLine : printerLines)
		{
			if (printerLine instanceof TextPosition)
			{
				TextPosition textPosition = (TextPosition) printerLine;
				lines.addAll (textPositionToCheckLines (textPosition));
			}
			else if (printerLine instanceof FiscalLine)
			{
				FiscalLine item = (FiscalLine) printerLine;
				CheckReq.CheckLine sale = new CheckReq.CheckLine();
				// Price and quantity are turned into doubles for the request model.
				sale.s = new CheckReq.S (item.productId, item.name, item.productPrice.doubleValue(), item.quantity.doubleValue());
				lines.add (sale);
			}
		}

		CheckReq.CheckLine sum = new CheckReq.CheckLine();

		// A receipt with no payments still ends with one P line built with no arguments.
		if (receipt.getPayments().isEmpty())
		{
			sum.p = new CheckReq.P();
		}
		else
		{
			for (Payment p : receipt.getPayments())
			{
				// Each payment gets its own P line; the last one is added after the loop.
				if (sum.p != null)
				{
					lines.add (sum);
					sum = new CheckReq.CheckLine();
				}

				// Cash sends the amount with a null second argument, ELECTRON sends 4, and any
				// other type gets an empty P. For cash 100 then card 50, the lines are P(100,
				// null) and P(50, 4).
				switch (p.getPaymentType())
				{
					case CASH:
						sum.p = new CheckReq.P (p.getValue().doubleValue(), null);
						break;

					case ELECTRON:
						sum.p = new CheckReq.P (p.getValue().doubleValue(), 4);
						break;

					default:
						sum.p = new CheckReq.P();
						break;
				}
			}
		}

		// Adds the line for the last payment, or the single empty P.
		lines.add (sum);

		// SALE goes into the f list; every other type, such as a return, goes into the r list.
		if (receipt.getDocumentType() == DocType.SALE)
			chk.f = lines;
		else
			chk.r = lines;

		String fiscalDocumentId = executeFiscalCheckReq (chk);

		try
		{
			// Slips are printed only after the fiscal request has succeeded. Their errors are
			// logged so they cannot stop the result from being returned.
			printAllBankSlips();
		}
		catch (Exception ex)
		{
			Timber.e (ex);
		}

		// Order receipts are printed as TitanUniversalCheck documents for the same receipt.
		printOrderReceipts (titanPrinter.printSettings, () -> new TitanUniversalCheck (titanPrinter, receipt).printContent());

		PrintResult result = new PrintResult();
		result.fiscalDocumentId = fiscalDocumentId;
		return result;
	}
}
