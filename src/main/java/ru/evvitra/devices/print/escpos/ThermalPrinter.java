/*
 * Prints receipts on an ESC/POS printer. print and printAfterPrevPrint get a printer from the
 * connection factory, choose or build an EscPosDocument for the receipt, let it emit the content,
 * and turn any failure into a PrintException. After a successful print, cash movements and cash
 * sales send a drawer pulse straight to the factory's current connection. TCP connections are
 * closed at the end of every call, while other connection types stay open until close() is called.
 * Remote commands are always rejected.
 */
package ru.evvitra.devices.print.escpos;

import android.content.Context;

import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.util.List;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintRemoteCommandCallback;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.PrintSettings;
import ru.evvitra.devices.print.Printer;
import ru.evvitra.devices.print.base.PrinterLine;

import timber.log.Timber;

public class ThermalPrinter extends Printer {
	private final EscPosPrintConnectionFactory escPosPrintConnectionFactory;
	/**
	 * Raw settings JSON of the device, read once at construction, so later changes on the Device
	 * object are not reflected here.
	 */
	final String settings;
	final int printerLineLength;
	Context appContext;
	public EscPosPrintSettings escPosPrintSettings;
	protected EscPosPrinter escPosPrinter;
	protected int emptyLinesCount;

	public ThermalPrinter(Context appContext,
						  Device printerDevice,
						  EscPosPrintSettings escPosPrintSettings,
						  PrintSettings printSettings) {
		super(printerDevice, printSettings);

		this.appContext = appContext;
		this.escPosPrintSettings = escPosPrintSettings;
		this.settings = printerDevice.getSettingsJson();
		this.printerLineLength = printSettings.printerLineLength;
		this.emptyLinesCount = printSettings.emptyLinesCount;
		this.escPosPrintConnectionFactory = new EscPosPrintConnectionFactory();
	}

	@Override
	public void processRemoteCommand(
			String commandID,
			String command,
			String data,
			PrintRemoteCommandCallback callback
	) {
		// Every remote command fails through the callback with an ETC error. Nothing is thrown,
		// and the command and its data are ignored.
		callback.onError(commandID,
						 new PrintException(PrintExceptionType.ETC, "Не поддерживается"));
	}

	@Override
	public boolean isTcp() {
		return escPosPrintSettings.connectionType == EscPosPrintConnectionType.TCP;
	}

	@Override
	public PrintResult print(Receipt receipt) throws PrintException {
		// Fetched on every call rather than once in the constructor, because close() nulls it and
		// TCP calls run close in finally.
		escPosPrinter = escPosPrintConnectionFactory
				.getInstance(appContext, escPosPrintSettings, printerLineLength);
		try {
			EscPosDocument document = null;
			// Reprints drop the specific layouts. Only sale and return keep the sale layout; every
			// other type, including shift close and terminal reports, uses the default universal
			// check.
			if (receipt.isRepeat()) {
				if (receipt.getDocumentType() == DocType.SALE ||
						receipt.getDocumentType() == DocType.RETURN) {

					document = new EscPosSaleText(this, receipt);
				} else {
					document = new EscPosUniversalCheck(this, receipt);
				}
			} else {
				switch (receipt.getDocumentType()) {
					case SALE:
					case RETURN:
						document = new EscPosSaleText(this, receipt);
						break;
					case SHIFT_CLOSE:
						document = new EscPosCloseShiftText(this, receipt);
						break;
					case TERMINAL_FINALIZE_DAY:
						document = new EscPosTerminal(this, receipt);
						break;
					case MOVE_GOODS:
					case SHIPMENT:
						// Movement and shipment get the universal check with false and 1, partial
						// inventory gets true and 0, and other types get its default constructor.
						document = new EscPosUniversalCheck(this, receipt, false, 1);
						break;
					case PART_INVENTORY_GOODS:
						document = new EscPosUniversalCheck(this, receipt, true, 0);
						break;
					default:
						document = new EscPosUniversalCheck(this, receipt);
						break;
				}
			}
			document.printContent();

			// Runs only if printContent returned without throwing, so a failed print never reaches
			// the drawer.
			openCashboxIfNeed(receipt);
		} catch (EscPosConnectionException ex) {
			Timber.e(ex);
			throw new PrintException(PrintExceptionType.ERROR_CONNECTION,
									 "Ошибка при подключении");
		} catch (Exception ex) {
			Timber.e(ex);
			throw new PrintException(PrintExceptionType.ETC, ex.getMessage());
		} finally {
			// Runs on both success and failure. For non-TCP types the connection stays open for
			// the next print.
			if (escPosPrintSettings.connectionType == EscPosPrintConnectionType.TCP) {
				close();
			}
		}
		PrintResult printResult = new PrintResult();

		return printResult;
	}

	/**
	 * Decides from the document type and payments whether to pulse the drawer. CASH_IN and
	 * CASH_OUT always do, SALE does only when at least one payment is CASH, and every other type,
	 * returns included, never does. Errors are logged and swallowed, so a drawer failure never
	 * fails the print.
	 */
	private void openCashboxIfNeed(Receipt receipt) {
		try {
			boolean openCashBox = receipt.getDocumentType() == DocType.CASH_IN ||
					receipt.getDocumentType() == DocType.CASH_OUT;

			if (!openCashBox && receipt.getDocumentType() == DocType.SALE) {
				for (Payment p : receipt.getPayments()) {
					if (p.getPaymentType() == PaymentType.CASH) {
						openCashBox = true;
						break;
					}
				}
			}

			if (openCashBox) {
				DeviceConnection connection = escPosPrintConnectionFactory.getCurrentDeviceConnection();
				// ESC p: pulse the cash drawer kick-out connector
				byte[] buffer = new byte[]{27, 112, 0, 60, (byte) 255};

				connection.write(buffer);
				// write only queues the bytes in the connection's buffer, and send pushes them out
				// to the device.
				connection.send(100);
			}
		} catch (Exception ex) {
			Timber.e(ex);
		}

	}

	@Override
	public PrintResult printAfterPrevPrint(List<PrinterLine> lines, Receipt receipt) throws PrintException {
		escPosPrinter = escPosPrintConnectionFactory.getInstance(appContext, escPosPrintSettings, printerLineLength);
		try {
			// An anonymous subclass with an empty printContent, used only to reach the shared
			// helpers for logo, lines and bank slips without building a full layout.
			EscPosDocument document = new EscPosDocument(this, receipt) {
				@Override
				public PrintResult printContent() {
					return null;
				}
			};
			// The logo is printed only for sale and return, the same types that use the sale
			// layout in print.
			if (receipt.getDocumentType() == DocType.SALE ||
					receipt.getDocumentType() == DocType.RETURN) {
				document.printLogo(appContext, escPosPrinter);
			}

			document.printLines(lines);
			document.printAllBankSlips();

			return new PrintResult();

		} catch (EscPosConnectionException ex) {
			Timber.e(ex);
			throw new PrintException(PrintExceptionType.ERROR_CONNECTION,
									 "Ошибка при подключении");
		} catch (Exception ex) {
			Timber.e(ex);
			throw new PrintException(PrintExceptionType.ETC, ex.getMessage());
		} finally {
			if (escPosPrintSettings.connectionType == EscPosPrintConnectionType.TCP) {
				close();
			}
		}
	}

	@Override
	public void close() {
		// Closes the connection held by the factory. The printer is nulled so that the next print
		// fetches a new one.
		escPosPrintConnectionFactory.close();
		escPosPrinter = null;
	}

	@Override
	public String getName() {
		return "Esc/Pos";
	}

	@Override
	public boolean isPrintOrganizationHeader(Receipt bo) {
		return true;
	}
}
