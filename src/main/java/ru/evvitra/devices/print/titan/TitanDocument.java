/*
 * Base class for Titan documents. It turns TextPosition rows into request lines and sends them to
 * the printer's chk endpoint. Subclasses implement printContent. For fiscal receipts they call
 * executeFiscalCheckReq, which records the last receipt number first, so that after a dropped
 * connection it can tell whether the receipt was made. printText sends plain text,
 * printAllBankSlips sends the bank slips, and createTitanHeader and createCommentBlock build
 * shared blocks. Line widths come from the printer's printerLineLength.
 */
package ru.evvitra.devices.print.titan;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import retrofit2.Response;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.TextPrintBuffer;
import ru.evvitra.devices.print.base.PrintableDocument;
import ru.evvitra.devices.print.base.TextPosition;
import ru.evvitra.devices.print.titan.api.TitanPrinter;
import ru.evvitra.devices.print.titan.api.model.CheckReq;
import ru.evvitra.devices.print.titan.api.model.CheckRes;
import ru.evvitra.devices.print.titan.api.model.LastReceiptRes;

import timber.log.Timber;

public abstract class TitanDocument extends PrintableDocument
{
	/**
	 * Matches three identical whitespace characters in a row, such as three spaces.
	 */
	private static final Pattern MORE_THAN_TWO_SPACES_PATTERN = Pattern.compile ("(\\s)\\1{2}");
	final TextPrintBuffer textPrintBuffer;
	protected TitanPrinter titanPrinter;

	public TitanDocument (TitanPrinter titanPrinter, Receipt receipt)
	{
		super (titanPrinter.appContext, receipt);
		this.titanPrinter = titanPrinter;
		// This buffer is used only for its splitting and alignment helpers. Its printText override
		// does nothing, so nothing is printed through it.
		this.textPrintBuffer = new TextPrintBuffer (titanPrinter.printerLineLength)
		{
			@Override
			public void printText (String buffer, boolean newLine)
			{ }
		};
	}

	@Override
	protected boolean isMayDoubleWidth()
	{ return false; }

	public abstract PrintResult printContent() throws PrintException, IOException;

	/**
	 * Returns the receipt number as a string, or null when the reply has no body or a number of
	 * zero or less. A PrintException from checkError is not caught here.
	 */
	protected String executeFiscalCheckReq (CheckReq req) throws IOException, PrintException
	{
		String chkId = null;

		// The previous receipt number is read before sending. If the request is lost, recovery can
		// then check that exactly one new receipt appeared. A failed or empty reply leaves it at
		// 0.
		Response<LastReceiptRes> lastResponse = titanPrinter.titanApi.lastReceipt().execute();
		int prevChkId = 0;
		if (lastResponse.isSuccessful())
		{
			LastReceiptRes last = lastResponse.body();
			if (last != null) prevChkId = last.nRcpt;
		}

		try
		{
			Response<CheckRes> response = titanPrinter.titanApi.chk (req).execute();
			titanPrinter.checkError (response);

			CheckRes check = response.body();
			if (check != null && check.no > 0)
			{
				chkId = "" + check.no;
			}
		}
		catch (IOException ex)
		{
			// The connection may drop after the printer has already made the receipt. The code
			// waits 2.5 seconds and asks for the last receipt again before giving up.
			Timber.e (ex);

			Timber.d ("Re-request state after IOException");
			try
			{ TimeUnit.MILLISECONDS.sleep (2500); }
			catch (InterruptedException e)
			{ e.printStackTrace(); }
			// An IOException from this second query is not caught and reaches the caller.
			lastResponse = titanPrinter.titanApi.lastReceipt().execute();
			LastReceiptRes last = lastResponse.body();
			// Accepts only the next number in sequence: with prevChkId 57, a last receipt of 58
			// gives "58", while 57 or 59 throws. With prevChkId 0, any positive number is
			// accepted.
			if (last != null && last.nRcpt > 0 && (prevChkId == 0 || last.nRcpt == (prevChkId + 1)))
			{
				Timber.d ("Re-request params nRcpt=%s, prevChkId=%s", last.nRcpt, prevChkId);
				chkId = "" + last.nRcpt;
			}
			else
			{
				throw new PrintException (PrintExceptionType.ETC, "Неизвестная ошибка: " + ex.getMessage());
			}
		}

		return chkId;
	}

	public void printText (List<TextPosition> textLines) throws PrintException, IOException
	{
		// A null or empty list sends no request at all.
		if (textLines == null || textLines.isEmpty()) return;

		List<CheckReq.CheckLine> lines = new ArrayList<>();
		for (TextPosition t : textLines)
		{
			lines.addAll (textPositionToCheckLines (t));
		}

		CheckReq req = new CheckReq();
		// Text goes into the p list of the request, which carries non-fiscal printing.
		req.p = lines;
		Response<CheckRes> response = titanPrinter.titanApi.chk (req).execute();
		titanPrinter.checkError (response);
	}

	protected List<CheckReq.CheckLine> textPositionToCheckLines (TextPosition t)
	{
		List<CheckReq.CheckLine> res = new ArrayList<>();
		List<String> origLines;

		// A position with null text prints as a single "-".
		if (t.text == null)
		{
			origLines = Collections.singletonList ("-");
		}
		else
		{
			switch (t.textAlignment)
			{
				case left:
					origLines = textPrintBuffer.splitString (t.text);
					break;
				case right:
					origLines = textPrintBuffer.toRightString (t.text, false);
					break;
				case center:
					origLines = textPrintBuffer.toCenterString (t.text, false);
					break;
				// Any other alignment gives no lines, so that position prints nothing.
				default:
					origLines = new ArrayList<>();
					break;
			}
		}

		for (String s : origLines)
		{
			CheckReq.CheckLine origLine = new CheckReq.CheckLine();
			origLine.c = new CheckReq.C (s);
			res.add (origLine);
		}

		return res;
	}

	void printAllBankSlips()
	{
		try
		{
			// Any exception, including one from the API or from the pause, is logged and not
			// rethrown. Slips after the failing one are not printed, but the caller goes on.
			List<String> slips = getBankSlips (titanPrinter.printSettings.slipsCountType);
			int sz = slips.size();

			for (int i = 0; i < sz; i++)
			{
				// The pause comes only between slips, not before the first. It is in seconds; 0
				// turns it off.
				if (i > 0 && titanPrinter.titanSettings.secondSlipPause > 0)
					TimeUnit.SECONDS.sleep (titanPrinter.titanSettings.secondSlipPause);

				String slipHtml = slips.get (i);
				String[] lines = slipHtml.split ("\\r?\\n");
				List<CheckReq.CheckLine> slipLines = new ArrayList<>();
				for (String line : lines)
				{
					// Убираем лишние пробелы
					if (line.length() > titanPrinter.printerLineLength)
					{
						// Each pass turns the first run of three identical whitespace characters
						// into one space, 2 characters shorter. A 46-character line with two such
						// runs and a 42-character width ends at 42. The loop stops once the line
						// fits or no run is left, so a line can still be longer than the width.
						while (line.length() > titanPrinter.printerLineLength)
						{
							if (MORE_THAN_TWO_SPACES_PATTERN.matcher (line).find())
								line = line.replaceFirst (MORE_THAN_TWO_SPACES_PATTERN.pattern(), " ");
							else
								break;
						}
					}
					CheckReq.CheckLine origLine = new CheckReq.CheckLine();
					origLine.c = new CheckReq.C (line);
					slipLines.add (origLine);
				}

				CheckReq req = new CheckReq();
				req.p = slipLines;

				// Each slip is its own request, so a failure is raised per slip.
				Response<CheckRes> response = titanPrinter.titanApi.chk (req).execute();
				titanPrinter.checkError (response);
			}
		}
		catch (Exception e)
		{
			Timber.e (e);
		}
	}

	@Override
	public void createCommentBlock (List<TextPosition> output)
	{
		// An empty or null comment adds nothing. Otherwise each line of the comment is framed by
		// one blank row above and one below.
		if (TextUtils.isEmpty (receipt.getComment())) return;

		output.add (TextPosition.create (""));
		String[] cmntList = receipt.getComment().split ("\n");
		for (String cmnt : cmntList)
		{
			output.add (TextPosition.create (cmnt));
		}
		output.add (TextPosition.create (""));
	}

	/**
	 * Builds the same header as createHeader, but as request lines so it can sit inside a fiscal
	 * request.
	 */
	protected List<CheckReq.CheckLine> createTitanHeader()
	{
		List<TextPosition> header = createHeader (titanPrinter.printerLineLength, titanPrinter.isPrintOrganizationHeader (receipt));

		List<CheckReq.CheckLine> list = new ArrayList<>();
		for (TextPosition t : header)
		{
			list.addAll (textPositionToCheckLines (t));
		}
		return list;
	}
}
