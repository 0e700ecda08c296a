/*
 * Builds and prints Atol documents for a receipt by turning receipt data into JSON requests that
 * the printer driver executes. Subclasses implement printContent and draw on the shared helpers
 * here: checkShiftAndOpen before fiscal output, createAtolHeader for header elements, the tax
 * converters for fiscal fields, then cutPaper, printEgaisSlip and printAllBankSlips for trailing
 * non-fiscal output. Every request goes through the same driver instance and the same JSON
 * parameter, so each request overwrites the previous request text.
 */
package ru.evvitra.devices.print.atol.documents;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.TaxNumberType;
import ru.evvitra.core.data.bo.enums.TaxMode;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.atol.AtolPrinter;
import ru.evvitra.devices.print.atol.api.Alignment;
import ru.evvitra.devices.print.atol.api.Atol10JsonResponse;
import ru.evvitra.devices.print.atol.api.BarcodeType;
import ru.evvitra.devices.print.atol.api.DocElement;
import ru.evvitra.devices.print.atol.api.DocElementBarcode;
import ru.evvitra.devices.print.atol.api.DocElementText;
import ru.evvitra.devices.print.atol.api.NonFiscalDocument;
import ru.evvitra.devices.print.atol.api.OpenShift;
import ru.evvitra.devices.print.atol.api.Operator;
import ru.evvitra.devices.print.atol.api.TaxType;
import ru.evvitra.devices.print.atol.api.TaxationType;
import ru.evvitra.devices.print.base.PrintableDocument;
import ru.evvitra.devices.print.base.PrinterLine;
import ru.evvitra.devices.print.base.QrCodePosition;
import ru.evvitra.devices.print.base.TextAlignment;
import ru.evvitra.devices.print.base.TextPosition;

import timber.log.Timber;

public abstract class Atol10Document extends PrintableDocument {

	/**
	 * Two decimal places in the default locale, e.g. 12.5 becomes 12.50.
	 */
	static final String CURRENCY_FORMAT = "%1.2f";
	/**
	 * Quantity, unit and price, e.g. arguments 2, pcs, 99.9 give 2 pcs x 99.90.
	 */
	static final String MULTIPLE_ITEMS_FORMAT = "%s %s x %1.2f";

	protected AtolPrinter atolPrinter;

	public Atol10Document(AtolPrinter printer, Receipt receipt) {
		super(printer.appContext, receipt);

		this.atolPrinter = printer;
	}

	/**
	 * Prints the whole document and returns the driver's parsed JSON reply.
	 */
	public abstract Atol10JsonResponse printContent() throws PrintException;

	protected void checkShiftAndOpen() throws PrintException {
		// запрашиваем состояние смены
		atolPrinter.fptr.setParam(65587, 14);
		atolPrinter.fptr.queryData();
		// Only states 0 and 2 are acted on; any other value leaves the shift as it is and printing
		// goes on.
		long shiftState = atolPrinter.fptr.getParamInt(65592);
		// 0 - смена закрыта, 2 - смена истекла
		if (shiftState == 0L) {
			// Cashier name and INN from the receipt go into the open-shift request.
			OpenShift openShift = new OpenShift(new Operator(receipt.getWorkmanFioForPrint(), receipt.getWorkmanInn()));
			atolPrinter.fptr.setParam(65645, atolPrinter.gson.toJson(openShift));
			// вызываем обработку
			if (atolPrinter.fptr.processJson () < 0) {
				// A negative processJson result hands over to checkError; a non-negative one is
				// taken as success.
				atolPrinter.checkError();
			}
		} else if (shiftState == 2L) {
			throw new PrintException(PrintExceptionType.ERROR_SHIFT_EXPIRED, "Смена открыта больше 24 часов назад");
		}
	}

	protected String createDivider() {
		StringBuilder sb = new StringBuilder();

		// One dash per printer column, e.g. a line length of 32 gives 32 dashes; a length of zero
		// gives an empty string.
		for (int i = 0; i < atolPrinter.printerLineLength; i++) {
			sb.append("-");
		}

		return sb.toString();
	}

	public TaxationType convertTaxationMode(TaxMode taxMode) throws PrintException  {
		// Null and DEFAULT both yield null, so no taxation type is set; any value not listed in
		// the switch falls through to the exception below.
		if (taxMode == null) {
			return null;
		}

		switch (taxMode) {
			case DEFAULT:
				return null;
			case COMMON:
				return TaxationType.osn;
			case SIMPLIFIED_INCOME:
				return TaxationType.usnIncome;
			case SIMPLIFIED_INCOME_OUTCOME:
				return TaxationType.usnIncomeOutcome;
			case SINGLE_IMPUTED_INCOME:
				return TaxationType.envd;
			case SINGLE_AGRICULTURE:
				return TaxationType.esn;
			case PATENT:
				return TaxationType.patent;
		}

		throw new PrintException(PrintExceptionType.ETC, "Неверная система налогообложения");
	}

	public TaxType convertTax(TaxNumberType taxNumberType) throws PrintException {
		// Order matters: a missing rate maps to none, and zero maps to vat0 whether or not tax is
		// included; after that 18 and 20 share one code and 10 has another. E.g. 18 not included
		// gives vat20 and 10 included gives vat110, while any other nonzero rate, such as 5,
		// reaches the exception.
		if (taxNumberType == null) {
			return TaxType.none;
		}else if (taxNumberType.getTaxValue() == null) {
			return TaxType.none;
		} else if (taxNumberType.getTaxValue().doubleValue()==0) {
			return TaxType.vat0;
		} else if (taxNumberType.isTaxIncluded()) {
			if (taxNumberType.getTaxValue().doubleValue()==20 || taxNumberType.getTaxValue().doubleValue()==18) {
				return TaxType.vat120;
			} else if (taxNumberType.getTaxValue().doubleValue()==10) {
				return TaxType.vat110;
			}
		} else {
			if (taxNumberType.getTaxValue().doubleValue()==20 || taxNumberType.getTaxValue().doubleValue()==18) {
				return TaxType.vat20;
			} else if (taxNumberType.getTaxValue().doubleValue()==10){
				return TaxType.vat10;
			}
		}

		throw new PrintException(PrintExceptionType.ETC, "Неверная налоговая ставка");
	}

	Alignment fromTextAlignment(TextAlignment textAlignment) {
		switch (textAlignment) {
			case left:
				return Alignment.left;
			case center:
				return Alignment.center;
			case right:
				return Alignment.right;
		}
		// Fallback for any alignment not covered above.
		return Alignment.left;
	}

	protected List<DocElement> createAtolHeader(boolean printOrganization) {

		// Header lines from the base class are laid out for the printer's line width and mapped
		// one to one into text elements that keep their alignment and size flags.
		List<TextPosition> fiscalHeader = createHeader(atolPrinter.printerLineLength, atolPrinter.isPrintOrganizationHeader(receipt), printOrganization);

		List<DocElement> items = new ArrayList<>();

		for (TextPosition part : fiscalHeader) {
			DocElementText textElement = DocElementText.create(fromTextAlignment(part.textAlignment), part.text);
			textElement.doubleWidth = part.isDoubleWidth;
			textElement.doubleHeight = part.isVeryBig;
			items.add(textElement);
		}

		return items;
	}

	protected List<DocElement> createAtolHeader() {
		// Passes true for printOrganization.
		return createAtolHeader(true);
	}

	void printAllBankSlips() {
		try {
			// Each slip is sent as its own non-fiscal document; any exception stops the remaining
			// slips and is only logged, so slip output never fails the caller.
			List<String> slips = getBankSlips(atolPrinter.printSettings.slipsCountType);

			for (String slip : slips) {
				NonFiscalDocument doc = new NonFiscalDocument();
				DocElement slipText = DocElementText.create(Alignment.left, slip);
				doc.items.add(slipText);
				String docText = atolPrinter.gson.toJson(doc);
				atolPrinter.fptr.setParam(65645, docText);
				atolPrinter.fptr.processJson();
			}
		} catch (Exception ex) {
			Timber.e(ex);
		}
	}

	void printEgaisSlip() {
		// A receipt without an EGAIS signature has no slip to print.
		if (TextUtils.isEmpty(receipt.getEgaisSign())) {
			return;
		}

		// Each line becomes a separate non-fiscal document holding a single element.
		List<PrinterLine> lines = createEgaisSlip(atolPrinter.printerLineLength);
		for (PrinterLine line : lines) {
			NonFiscalDocument doc = new NonFiscalDocument();

			if (line instanceof TextPosition) {
				TextPosition part = (TextPosition) line;

				// Only center is kept; left and right both print left-aligned.
				DocElement slipText = DocElementText.create(part.textAlignment == TextAlignment.center ? Alignment.center : Alignment.left, part.text);
				doc.items.add(slipText);
			} else if (line instanceof QrCodePosition) {
				QrCodePosition part = (QrCodePosition) line;
				// QR lines print the position's text as a QR barcode.
				DocElement qrCode = new DocElementBarcode(part.text, BarcodeType.QR);
				doc.items.add(qrCode);
			}

			String docText = atolPrinter.gson.toJson(doc);
			atolPrinter.fptr.setParam(65645, docText);
			atolPrinter.fptr.processJson();
		}
	}

	void cutPaper() {
		// завершаем нефискальный документ без этого флага, затем возвращаем его
		atolPrinter.fptr.setParam(65721, false);
		atolPrinter.fptr.endNonfiscalDocument();
		// Set back to true afterwards, whatever it held before, so later documents run with the
		// flag on.
		atolPrinter.fptr.setParam(65721, true);
	}
}
