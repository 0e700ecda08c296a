/*
 * Prints receipts on a Multisoft fiscal register through the remote IFiscalCore held by the shared
 * connection factory. print() fetches the core and sends register settings on first use and before
 * every shift close. It then picks an MSPosDocument subclass from the receipt's repeat flag, its
 * document type and whether the device is fiscal, and delegates printing to it. After a fiscal
 * shift close it adds the fiscal storage warning flags to the result as text. Core calls pass the
 * shared ExceptionCallback and are followed by check(), which turns a reported error into a
 * PrintException.
 */
package ru.evvitra.devices.print.multisoft;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.multisoft.drivers.fiscalcore.IFiscalCore;

import java.util.ArrayList;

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

public class MSPOSPrinter extends Printer {

    /**
     * The core is fetched from this factory on each print rather than cached here, so a reconnect
     * of the service is picked up by the next print.
     */
    private final MSPosCoreConnectionFactory connectionFactory;

    public final Context context;
    public        Gson  gson;
    public final int                   printerLineLength;
    public final int                   emptyLinesCount;
    /**
     * Shared by this printer and every document it creates (through getExceptionCallback), so all
     * core calls report into one error slot.
     */
    ExceptionCallback     exceptionCallback;
    /**
     * Cleared only after sendSettings returns without throwing, so a failed settings write is
     * retried on the next print.
     */
    private      boolean               isNeedInitSettings = true;

    public MSPOSPrinter(Context context, Gson gson, Device device, PrintSettings printSettings) {
        super(device, printSettings);
        this.context = context;
        this.gson = gson;
        this.printerLineLength = printSettings.printerLineLength;
        this.emptyLinesCount = printSettings.emptyLinesCount;
        this.exceptionCallback = new ExceptionCallback();

        connectionFactory = MSPosCoreConnectionFactory.getInstance(context);
    }

    @Override
    public void close() {
    }
    
    /**
     * Unless header and footer are kept, clears both by sending empty line lists, and then always
     * sets a partial cut. A check follows each call, so the first reported error stops the
     * remaining steps.
     */
    private void sendSettings(IFiscalCore core, boolean isKeepHeaderAndFooter) throws PrintException, RemoteException {
        Timber.d("Запись настроек ККТ");

        // Очистка клише
        if (!isKeepHeaderAndFooter) {
            Timber.d("Очистка клише");
            core.SetHeaderLines(new ArrayList<>(), exceptionCallback);
            exceptionCallback.check();
            core.SetTrailerLines(new ArrayList<>(), exceptionCallback);
            exceptionCallback.check();
        }

        // Настраиваем тип отреза чека
        core.SetCutType(MSPosEnums.CutType.Partial, exceptionCallback);
        exceptionCallback.check();
    }

    @Override
    public PrintResult print(Receipt receipt) throws PrintException {
        IFiscalCore core = connectionFactory.getCore();
        MSPosDocument document;
        try {

            // Shift close always resends settings, even after the first print has cleared the
            // flag.
            if (isNeedInitSettings || receipt.getDocumentType() == DocType.SHIFT_CLOSE) {
                sendSettings(core, printSettings.isKeepHeaderAndFooter);
                isNeedInitSettings = false;
            }

            if (receipt.isRepeat()) {
                // A repeat with a fiscal document id is always reprinted as text; a repeat without
                // an id is printed as text for sale and return and as a universal document for
                // every other type.
                if (!TextUtils.isEmpty(receipt.getFiscalDocumentId())) {
                    document = new MSPosSaleTextImpl(this, core, receipt);
                } else if (receipt.getDocumentType() == DocType.SALE ||
                           receipt.getDocumentType() == DocType.RETURN) {
                    document = new MSPosSaleTextImpl(this, core, receipt);
                } else {
                    document = new MSPosUniversalCheckDocumentImpl(this, core, receipt);
                }
            } else {
                switch (receipt.getDocumentType()) {
                    case CHECK_BALANCE:
                        document = new MSPosCheckBalanceImpl(this, core, receipt);
                        break;
                    case X_REPORT:
                        document = new MSPosXReport(this, core, receipt);
                        break;
                    case TERMINAL_FINALIZE_DAY:
                        document = new MSPosTerminal(this, core, receipt);
                        break;
                    case SALE:
                    case RETURN:
                        // A real fiscal sale or return needs both a fiscal device and a receipt
                        // not forced to be non-fiscal; otherwise the sale is printed as text.
                        if (device.isFiscal() && !receipt.isForceNotFiscal())
                            document = new MSPosSale(this, core, receipt);
                        else
                            document = new MSPosSaleTextImpl(this, core, receipt);
                        break;
                    case SHIFT_CLOSE:
                        if (device.isFiscal() && !receipt.isForceNotFiscal())
                            document = new MSPosCloseShift(this, core, receipt);
                        else
                            document = new MSPosCloseShiftText(this, core, receipt);
                        break;
                    case CASH_IN:
                        // Cash in and cash out test only device.isFiscal and ignore
                        // isForceNotFiscal.
                        if (device.isFiscal())
                            document = new MSPosCashIn(this, core, receipt);
                        else
                            document = new MSPosUniversalCheckDocumentImpl(this, core, receipt);
                        break;
                    case CASH_OUT:
                        if (device.isFiscal())
                            document = new MSPosCashOut(this, core, receipt);
                        else
                            document = new MSPosUniversalCheckDocumentImpl(this, core, receipt);
                        break;
                    case BUY_RETURN_CORRECTION:
                    case SELL_RETURN_CORRECTION:
                    case SELL_CORRECTION:
                    case BUY_CORRECTION:
                        // All four correction types use MSPosCorrection unless the receipt is
                        // marked for FFD 1.2, in which case they go through MSPosSale.
                        if (!receipt.getAdditionalInfo().isUseFfd12)
                            document = new MSPosCorrection(this, core, receipt);
                        else
                            document = new MSPosSale(this, core, receipt);
                        break;
                    case PART_INVENTORY_GOODS:
                        // Inventory passes true and 0 as the extra arguments, while move and
                        // shipment below pass false and 1.
                        document = new MSPosUniversalCheckDocumentImpl(this, core, receipt, true, 0);
                        break;
                    case MOVE_GOODS:
                    case SHIPMENT:
                        document = new MSPosUniversalCheckDocumentImpl(this, core, receipt, false, 1);
                        break;
                    default:
                        document = new MSPosUniversalCheckDocumentImpl(this, core, receipt);
                }
            }

            PrintResult res = document.printContent();

            // Warnings are read only on a fiscal device, so the text shift-close path returns a
            // result without fnWarningsText.
            if (device.isFiscal() && receipt.getDocumentType() == DocType.SHIFT_CLOSE) {
                res.fnWarningsText = checkFnStatus(core);
            }

            return res;
        } catch (PrintException e) {
            throw e;
        } catch (Exception e) {
            throw new PrintException(PrintExceptionType.ETC, e);
        }
    }

    private String checkFnStatus(IFiscalCore core) {
        try {
            // Tests bits 1, 2, 4, 8 and 128 of the warning flags and appends the messages in a
            // fixed order (memory full, urgent replacement, timeout, resource exhausted, critical)
            // with no separator. For example, flags = 5 sets bits 1 and 4 and gives the
            // memory-full text followed directly by the urgent-replacement text.
            int flags = core.FNGetWarningFlags(exceptionCallback);
            exceptionCallback.check();

            boolean isReportUrgentReplacement = (flags & 1) == 1;
            boolean isReportResourceExhausted = (flags & 2) == 2;
            boolean isReportMemoryFull        = (flags & 4) == 4;
            boolean isReportTimeout           = (flags & 8) == 8;
            boolean isReportCritical          = (flags & 128) == 128;

            StringBuilder builder = new StringBuilder();
            if (isReportMemoryFull)
                builder.append("Память ФН переполнена.");
            if (isReportUrgentReplacement)
                builder.append("Требуется срочная замена ФН.");
            if (isReportTimeout)
                builder.append("Превышено время ожидания ответа от ОФД.");
            if (isReportResourceExhausted)
                builder.append("Исчерпан ресурс ФН.");
            if (isReportCritical)
                builder.append("Критическая ошибка ФН.");

            return builder.toString();
        } catch (Exception e) {
            Timber.e(e);
            Timber.e("Не удалось запросить статус ФН");
            return "";
        }
    }

    @Override
    public void processRemoteCommand(String idCommand, String command, String data, PrintRemoteCommandCallback printRemoteCommandCallback) {
        // Remote commands are not supported; every command is answered with an ETC error through
        // the callback and nothing is sent to the core.
        printRemoteCommandCallback.onError(idCommand, new PrintException(PrintExceptionType.ETC, "Не поддерживается"));
    }

    public ExceptionCallback getExceptionCallback() {
        return exceptionCallback;
    }

    @Override
    public String getName() {
        return "MSPOS";
    }

    @Override
    public boolean isTcp() {
        return false;
    }

}
