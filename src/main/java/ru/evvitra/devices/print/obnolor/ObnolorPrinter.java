/*
 * Routes each receipt to a document class that prints it on an Obnolor fiscal printer, and keeps
 * one JavaPOS connection open between prints. print first checks the cashier INN, then opens the
 * connection if needed, picks the document class from the receipt type and the fiscal or
 * without-FN mode, and returns that document's printContent result. Errors are turned into
 * PrintException types, and close() drops the connection on most of them. The document classes
 * reach back into this object for printer, printerLineLength and settings, so print must hold a
 * live connection before any of them run.
 */
package ru.evvitra.devices.print.obnolor;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obnolor.fiscalprinter.ObnolorFiscalPrinter;

import jpos.FiscalPrinterConst;
import jpos.JposConst;
import jpos.JposException;

import ru.evvitra.core.InnChecker;
import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintRemoteCommandCallback;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.PrintSettings;
import ru.evvitra.devices.print.Printer;

import timber.log.Timber;

/**
 * Printer backed by a ObnolorFiscalPrinter connection. The connection is opened on the first print
 * and reused. Any failure closes it, except extended error 114/320, so the next print reconnects.
 */
public class ObnolorPrinter extends Printer{
    /**
     * Its connectionType decides isTcp, and its isWithoutFnMode flag picks the without-FN document
     * classes for sales, corrections and shift close.
     */
    private ObnolorPrintSettings obnolorPrintSettings;
    Context appContext;
    final String settings;
    public Gson gson;
    /**
     * Copied from PrintSettings at construction; document classes pass it to the header and
     * content builders as the row width.
     */
    final int printerLineLength;
    private int emptyLinesCount;
    /**
     * Null whenever there is no usable connection: print sets it after opening, close() always
     * resets it to null. Document classes call it directly, so they only run inside print.
     */
    protected ObnolorFiscalPrinter printer;

    public ObnolorPrinter(Context appContext, Gson gson, Device device, ObnolorPrintSettings obnolorPrintSettings, PrintSettings printSettings) {
        super(device, printSettings);
        this.appContext = appContext;
        this.gson = gson;
        this.obnolorPrintSettings = obnolorPrintSettings;
        this.settings = device.getSettingsJson();
        this.printerLineLength = printSettings.printerLineLength;
        this.emptyLinesCount = printSettings.emptyLinesCount;
    }

    @Override
    public void processRemoteCommand(String commandId, String methodName, String jsonParams, PrintRemoteCommandCallback callback) {
        // Remote commands are refused through the callback, never by throwing, so callers always
        // get an onError with the given commandId.
        callback.onError(commandId, new PrintException(PrintExceptionType.ETC, "Не поддерживается"));
    }

    @Override
    public boolean isTcp() {
        // True only for the TCP connection type; every other type counts as non-TCP.
        return this.obnolorPrintSettings.connectionType == ObnolorPrintConnectionType.TCP;
    }

    @Override
    public PrintResult print(Receipt receipt) throws PrintException {
        // Runs outside the try, so a bad INN fails before any connection is opened and does not
        // close an existing one.
        checkWorkerInn(receipt);
        try {
            // state 1: the device is closed
            if(printer == null || printer.getState() == JposConst.JPOS_S_CLOSED) {
                // If printer is non-null but reports the closed state, this releases and nulls it
                // before a new one is built.
                close();
                printer = ObnolorPrintConnectionFactory.configure(appContext, this.obnolorPrintSettings);
                // JavaPOS order: open, then claim with a 3000 ms timeout, then enable; a device
                // cannot be enabled before it is claimed.
                printer.open("ObnolorFptr");
                printer.claim(3000);
                printer.setDeviceEnabled(true);
            }

            ObnolorDocument doc;
            // A repeat is printed as a plain universal text check, whatever its document type.
            if(receipt.isRepeat()) {
                doc = new ObnolorUniversalCheckDocumentImpl(this, receipt);
            } else {
                switch (receipt.getDocumentType()) {
                    default:
                        // Any document type without its own case, for example one added to DocType
                        // later, falls back to the universal text check.
                        doc = new ObnolorUniversalCheckDocumentImpl(this,receipt);
                        break;
                    case PART_INVENTORY_GOODS:
                        // Inventory prints only non-zero positions, with no extra copies.
                        doc = new ObnolorUniversalCheckDocumentImpl(this, receipt, true, 0);
                        break;
                    case MOVE_GOODS:
                    case SHIPMENT:
                        // Moves and shipments print one extra copy, so two copies come out in
                        // total.
                        doc = new ObnolorUniversalCheckDocumentImpl(this, receipt, false, 1);
                        break;
                    case SELL_CORRECTION:
                    case BUY_CORRECTION:
                    case SELL_RETURN_CORRECTION:
                    case BUY_RETURN_CORRECTION:
                        if(this.obnolorPrintSettings.isWithoutFnMode) {
                            doc = new ObnolorCorrectionWithoutFnImpl(this, receipt);
                        } else {
                            // With FFD 1.2, corrections go through the sale document class instead
                            // of the correction class.
                            if(receipt.getAdditionalInfo().isUseFfd12) {
                                doc = new ObnolorDocumentSaleImpl(this, receipt);
                            } else {
                                doc = new ObnolorCorrectionImpl(this, receipt);
                            }
                        }
                        break;
                    case RETURN:
                    case SALE:
                        // A fiscal device can still print a sale as text when the receipt forces
                        // non-fiscal mode.
                        if(this.device.isFiscal() && !receipt.isForceNotFiscal()) {
                            //Если установлен режим без ФН, печатаем документ соответствующим классом
                            if(this.obnolorPrintSettings.isWithoutFnMode) {
                                doc = new ObnolorDocumentSaleWithoutFnImpl(this, receipt);
                            } else {
                                doc = new ObnolorDocumentSaleImpl(this, receipt);
                            }
                        } else {
                            doc = new ObnolorSaleTextDocumentImpl(this,receipt);
                        }
                        break;
                    case CASH_IN:
                        // On a non-fiscal device, cash in and cash out are printed as universal
                        // text checks.
                        if (this.device.isFiscal()) {
                            doc = new ObnolorCashInImpl(this, receipt);
                        } else {
                            doc = new ObnolorUniversalCheckDocumentImpl(this, receipt);
                        }
                        break;
                    case CASH_OUT:
                        if (this.device.isFiscal()) {
                            doc = new ObnolorCashOutImpl(this, receipt);
                        } else {
                            doc = new ObnolorUniversalCheckDocumentImpl(this, receipt);
                        }
                        break;
                    case X_REPORT:
                        doc = new ObnolorXReportImpl(this, receipt);
                        break;
                    case SHIFT_CLOSE:
                        if(this.device.isFiscal()) {
                            if (this.obnolorPrintSettings.isWithoutFnMode) {
                                doc = new ObnolorCloseShiftWithoutFnImpl(this, receipt);
                            } else {
                                doc = new ObnolorCloseShiftImpl(this, receipt);
                            }
                        } else {
                            doc = new ObnolorCloseShiftTextImpl(this, receipt);
                        }
                        break;
                    case CHECK_BALANCE:
                        doc = new ObnolorCloseCheckBalanceImpl(this, receipt);
                        break;
                    case TERMINAL_FINALIZE_DAY:
                        doc = new ObnolorTerminalImpl(this, receipt);
                        break;
                }
            }
            return doc.printContent();
        } catch (PrintException e) {
            // PrintException from a document is rethrown unchanged after the connection is
            // dropped.
            close();
            throw e;
        } catch (JposException e) {
            // extended error 114/320 keeps the connection open
            if (e.getErrorCode() != JposConst.JPOS_E_EXTENDED || e.getErrorCodeExtended() != 320) {
                close();
            }
            Timber.e(e);
            // Empty receipt paper maps to ERROR_NO_PAPER. A timeout, or a message containing "нет
            // связи" in any case, maps to ERROR_CONNECTION. Everything else maps to ETC.
            if (e.getErrorCode() == JposConst.JPOS_E_EXTENDED && e.getErrorCodeExtended() == FiscalPrinterConst.JPOS_EFPTR_REC_EMPTY) {
                throw new PrintException(PrintExceptionType.ERROR_NO_PAPER, e.getMessage());
            } else if(e.getErrorCode() == JposConst.JPOS_E_TIMEOUT
                            || e.getMessage().toLowerCase().contains("нет связи")) {
                throw new PrintException(PrintExceptionType.ERROR_CONNECTION, e.getMessage());
            } else {
                throw new PrintException(PrintExceptionType.ETC, e.getMessage());
            }
        } catch (Exception e) {
            // Any non-JavaPOS failure closes the connection and is reported as ETC with the
            // original message.
            close();
            Timber.e(e);
            throw new PrintException(PrintExceptionType.ETC, e.getMessage());
        }
    }

    /**
     * Only fiscal devices and only sale, return, shift close, cash in and cash out are checked. An
     * empty or null INN passes, and a non-empty one must satisfy InnChecker.
     */
    private void checkWorkerInn(Receipt receipt) throws PrintException {
        if (!device.isFiscal()) {
            return;
        }

        if (!(receipt.getDocumentType() == DocType.SALE
                || receipt.getDocumentType() == DocType.RETURN
                || receipt.getDocumentType() == DocType.SHIFT_CLOSE
                || receipt.getDocumentType() == DocType.CASH_IN
                || receipt.getDocumentType() == DocType.CASH_OUT)) {
            return;
        }
        if (TextUtils.isEmpty(receipt.getWorkmanInn())) {
            return;
        }
        if (!InnChecker.checkInn(receipt.getWorkmanInn())) {
            throw new PrintException(PrintExceptionType.ETC, "Неверный ИНН кассира");
        }
    }

    @Override
    public void close() {
        // Errors from closing are only logged, and finally always nulls printer, so the next print
        // reconnects even if the close failed.
        try {
            if (printer != null) {
                printer.close();
            }
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            printer = null;
        }
    }

    @Override
    public String getName() {
        return "Obnolor";
    }
}
