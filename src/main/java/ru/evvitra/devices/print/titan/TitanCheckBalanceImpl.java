/*
 * Prints a non-fiscal cash-balance report. It checks printer state, builds the shared header, and
 * adds label/value rows taken from the receipt's CheckBalance. The rows are sent as one plain-text
 * request. For cash it always shows the cashier-entered amount, the amount from the registrar and
 * their difference. The card and total sections depend on whether terminal integration is on.
 */
package ru.evvitra.devices.print.titan;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import ru.evvitra.core.data.bo.CheckBalance;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.TextPosition;
import ru.evvitra.devices.print.titan.api.TitanPrinter;
import ru.evvitra.devices.print.titan.api.model.StateRes;

public class TitanCheckBalanceImpl extends TitanDocument
{
	public TitanCheckBalanceImpl (TitanPrinter titanPrinter, Receipt receipt)
	{ super (titanPrinter, receipt); }

	@Override
	public PrintResult printContent() throws PrintException, IOException
	{
		Response<StateRes> stateResponse = titanPrinter.titanApi.state().execute();
		titanPrinter.checkError (stateResponse, true);
		StateRes state = stateResponse.body();
		titanPrinter.checkState (state);

		// The list is copied into a new ArrayList so rows can be appended, whatever list
		// createHeader returns.
		List<TextPosition> textPositions = new ArrayList<> (createHeader (titanPrinter.printerLineLength, titanPrinter.isPrintOrganizationHeader (receipt)));

		// A receipt without additional info or a checkBalance fails here, before anything is
		// printed.
		CheckBalance checkBalance = receipt.getAdditionalInfo().checkBalance;

		textPositions.add (TextPosition.create ("Наличные:"));
		// keyValue can return more than one position when label and value don't fit in
		// printerLineLength, so addAll is used.
		textPositions.addAll (TextPosition.keyValue (" - указано кассиром:", NumbersUtils.printPrice (checkBalance.userCash), titanPrinter.printerLineLength, false));
		textPositions.addAll (TextPosition.keyValue (" - по ФР:", NumbersUtils.printPrice (checkBalance.systemCash), titanPrinter.printerLineLength, false));
		textPositions.addAll (TextPosition.keyValue (" - расхождение:", NumbersUtils.printPrice (checkBalance.diffCash), titanPrinter.printerLineLength, false));

		// With an integrated terminal, only the registrar's card amount and a note are printed,
		// and no totals section follows. Without one, card and total each get cashier, registrar
		// and difference rows.
		if (checkBalance.isTerminalIntegration)
		{
			textPositions.add (TextPosition.create ("По карте:"));
			textPositions.addAll (TextPosition.keyValue (" - по ФР:", NumbersUtils.printPrice (checkBalance.systemCashless), titanPrinter.printerLineLength, false));
			textPositions.add (TextPosition.create ("   (используется инт. терминал)"));
		}
		else
		{
			textPositions.add (TextPosition.create ("По карте:"));
			textPositions.addAll (TextPosition.keyValue (" - указано кассиром:", NumbersUtils.printPrice (checkBalance.userCashless), titanPrinter.printerLineLength, false));
			textPositions.addAll (TextPosition.keyValue (" - по ФР:", NumbersUtils.printPrice (checkBalance.systemCashless), titanPrinter.printerLineLength, false));
			textPositions.addAll (TextPosition.keyValue (" - расхождение:", NumbersUtils.printPrice (checkBalance.diffCashless), titanPrinter.printerLineLength, false));

			textPositions.add (TextPosition.create ("Итого:"));
			textPositions.addAll (TextPosition.keyValue (" - указано кассиром:", NumbersUtils.printPrice (checkBalance.userTotal), titanPrinter.printerLineLength, false));
			textPositions.addAll (TextPosition.keyValue (" - по ФР:", NumbersUtils.printPrice (checkBalance.systemTotal), titanPrinter.printerLineLength, false));
			textPositions.addAll (TextPosition.keyValue (" - расхождение:", NumbersUtils.printPrice (checkBalance.diffTotal), titanPrinter.printerLineLength, false));
		}

		printText (textPositions);

		// No fiscal document is created, so fiscalDocumentId stays unset.
		PrintResult result = new PrintResult();
		return result;
	}
}
