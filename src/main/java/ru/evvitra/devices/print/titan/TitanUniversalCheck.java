/*
 * Prints a non-fiscal receipt copy as plain text. It checks state, builds the header, an optional
 * notice, the receipt lines and additional info. Then it sends the whole list once, plus copyCount
 * more times. No fiscal id is set on the result.
 */
package ru.evvitra.devices.print.titan;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.R;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.TextPosition;
import ru.evvitra.devices.print.titan.api.TitanPrinter;
import ru.evvitra.devices.print.titan.api.model.StateRes;

public class TitanUniversalCheck extends TitanDocument
{
	private final boolean notPrintEmptyPositions;
	private final int copyCount;

	/**
	 * The short form prints all positions and makes no extra copies.
	 */
	public TitanUniversalCheck (TitanPrinter titanPrinter, Receipt receipt)
	{ this (titanPrinter, receipt, false, 0); }

	public TitanUniversalCheck (TitanPrinter titanPrinter, Receipt receipt, boolean notPrintEmptyPositions, int copyCount)
	{
		super (titanPrinter, receipt);
		this.notPrintEmptyPositions = notPrintEmptyPositions;
		this.copyCount = copyCount;
	}

	@Override
	public PrintResult printContent() throws PrintException, IOException
	{
		Response<StateRes> stateResponse = titanPrinter.titanApi.state().execute();
		// Unlike the other documents, this calls the one-argument checkError.
		titanPrinter.checkError (stateResponse);
		StateRes state = stateResponse.body();
		titanPrinter.checkState (state);

		List<TextPosition> textPositions = new ArrayList<> (createHeader (titanPrinter.printerLineLength, titanPrinter.isPrintOrganizationHeader (receipt)));

		// The notice is added only when empty positions are left out, and it comes before the
		// content lines.
		if (notPrintEmptyPositions)
		{
			textPositions.add (TextPosition.create (context.getString (R.string.receipt_only_not_zeros_notification)));
		}

		textPositions.addAll (createUniversalTextReceiptContentLines (notPrintEmptyPositions, titanPrinter.printerLineLength));
		textPositions.addAll (createAdditionalInfo());

		printText (textPositions);

		// copyCount counts extra copies: 2 prints the text three times, while 0 or less prints it
		// once. Each copy is a separate request.
		if (copyCount > 0)
		{
			for (int i = 0; i < copyCount; i++)
			{
				printText (textPositions);
			}
		}

		PrintResult result = new PrintResult();
		return result;
	}
}
