/*
 * Titan network printer driver. print obtains the shared API client, chooses a TitanDocument
 * subclass from the receipt's repeat flag and document type, and lets it print. The documents call
 * back into checkState, checkError and sendPayTypesTable through the titanApi field set here.
 * checkError converts an HTTP response into a PrintException, choosing the exception type from the
 * status code and the device's error codes. Any IOException from printing becomes a connection
 * error, and close drops the client so the next print reconnects.
 */
package ru.evvitra.devices.print.titan.api;

import android.content.Context;

import java.io.IOException;

import retrofit2.Response;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintRemoteCommandCallback;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.PrintSettings;
import ru.evvitra.devices.print.Printer;
import ru.evvitra.devices.print.titan.TitanCashInOut;
import ru.evvitra.devices.print.titan.TitanCheckBalanceImpl;
import ru.evvitra.devices.print.titan.TitanDocument;
import ru.evvitra.devices.print.titan.TitanRepeatPrint;
import ru.evvitra.devices.print.titan.TitanSale;
import ru.evvitra.devices.print.titan.TitanSettings;
import ru.evvitra.devices.print.titan.TitanUniversalCheck;
import ru.evvitra.devices.print.titan.TitanXReport;
import ru.evvitra.devices.print.titan.TitanZReport;
import ru.evvitra.devices.print.titan.api.model.BaseRes;
import ru.evvitra.devices.print.titan.api.model.PayTableEntry;
import ru.evvitra.devices.print.titan.api.model.StateRes;

import timber.log.Timber;

public class TitanPrinter extends Printer {

    public TitanApi titanApi;

    public Context appContext;

    public TitanSettings titanSettings;

    /**
     * Line width and blank-line count are copied once from the print settings at construction.
     */
    public final int printerLineLength;
    public int emptyLinesCount;

    final String settings;

    public TitanPrinter(Context appContext, Device device, TitanSettings titanSettings, PrintSettings printerSettings) {
        super(device, printerSettings);

        this.appContext = appContext;
        this.titanSettings = titanSettings;
        this.settings = device.getSettingsJson();

        printerLineLength = printerSettings.printerLineLength;
        emptyLinesCount = printerSettings.emptyLinesCount;
    }

    @Override
    public void processRemoteCommand(String documentId, String command, String data, PrintRemoteCommandCallback callback) {
        // Remote commands are not supported; each one is reported to the callback as an error
        // instead of throwing.
        callback.onError(documentId, new PrintException(PrintExceptionType.ETC, "Не поддерживается"));
    }

    @Override
    public PrintResult print(Receipt receipt) throws PrintException {
        // Each print fetches the client again; the factory returns its cached instance unless
        // close has reset it.
        titanApi = TitanConnectionFactory.getConnection(appContext, titanSettings);
        try {
            TitanDocument document;
            // A repeat of a sale or cash in/out that has a fiscal document id is reprinted through
            // TitanRepeatPrint; every other repeat is printed as a universal check.
            if (receipt.isRepeat()) {
                if (receipt.getFiscalDocumentId() != null && (
                        receipt.getDocumentType() == DocType.SALE || receipt.getDocumentType() == DocType.CASH_IN || receipt.getDocumentType() == DocType.CASH_OUT)
                ) {
                    document = new TitanRepeatPrint(this, receipt);
                } else {
                    document = new TitanUniversalCheck(this, receipt);
                }
            } else {
                switch (receipt.getDocumentType()) {
                    case CHECK_BALANCE:
                        document = new TitanCheckBalanceImpl(this, receipt);
                        break;
                    case CASH_IN:
                    case CASH_OUT:
                        document = new TitanCashInOut(this, receipt);
                        break;
                    case X_REPORT:
                        document = new TitanXReport(this, receipt);
                        break;
                    case SALE:
                    case RETURN:
                        // Sales and returns are fiscalized only on a fiscal device and when the
                        // receipt does not force non-fiscal printing; otherwise they print as a
                        // universal check.
                        if (device.isFiscal() && !receipt.isForceNotFiscal()) {
                            document = new TitanSale(this, receipt);
                        } else {
                            document = new TitanUniversalCheck(this, receipt);
                        }
                        break;
                    case SHIFT_CLOSE:
                        document = new TitanZReport(this, receipt);
                        break;
                    case TERMINAL_FINALIZE_DAY:
                        document = new TitanUniversalCheck(this, receipt);
                        break;
                    case PART_INVENTORY_GOODS:
                        document = new TitanUniversalCheck(this, receipt, true, 0);
                        break;
                    case MOVE_GOODS:
                    case SHIPMENT:
                        document = new TitanUniversalCheck(this, receipt, false, 1);
                        break;
                    default:
                        document = new TitanUniversalCheck(this, receipt);
                }
            }
            return document.printContent();
        } catch (IOException e) {
            Timber.e(e);
            throw new PrintException(PrintExceptionType.ERROR_CONNECTION, "Ошибка связи: " + e.getMessage());
        }
    }

    @Override
    public String getName() {
        return "Titan";
    }

    /**
     * Shorthand that lets a shift-expired device error surface as ERROR_SHIFT_EXPIRED.
     */
    public <T extends BaseRes> void checkError(Response<T> response) throws PrintException, IOException {
        checkError(response, true);
    }

    public void checkState(StateRes res) throws PrintException, IOException {
        //Печать возможна только в режиме терминала.
        if (res.fskMode != 1) {
            throw new PrintException(PrintExceptionType.ERROR_CONNECTION, "Аппарат не готов к печати чека. Переведите устройство в режим терминала.");
        }
    }

    /**
     * Checks run in order: a 401 means bad credentials, any other unsuccessful status reports the
     * code and error body, and a successful body with no errors returns normally. Otherwise every
     * error is added to one message, and the exception type is chosen by priority: shift expired
     * (only when throwShiftExpired is true), then no paper, then generic. For example, errors x25
     * and xD3 with throwShiftExpired false give ERROR_NO_PAPER.
     */
    public <T extends BaseRes> void checkError(Response<T> response, boolean throwShiftExpired) throws PrintException, IOException {
        //401 if not authorized
        if (response.code() == 401) {
            throw new PrintException(PrintExceptionType.ERROR_CONNECTION, "Неверный логин или пароль");
        }

        if (!response.isSuccessful()) {
            throw new PrintException(PrintExceptionType.ETC, "Произошла ошибка: " + response.code() + " " + response.errorBody().string());
        }

        BaseRes body = response.body();
        if (body.errors != null && !body.errors.isEmpty()) {
            StringBuilder msg = new StringBuilder();

            boolean isShiftExpired = false;
            boolean noPaper = false;
            for (BaseRes.Error error : body.errors) {
                // Codes beginning with x are device codes translated through ErrorsTypes; xFD and
                // xFE add their message but set no flag.
                if (error.error.startsWith("x")) {
                    msg.append(ErrorsTypes.getResMessageByCode(error.error));
                    switch (error.error) {
                        case "xFD":
                        case "xFE":
                            break;
                        case "x8A":
                        case "x8B":
                        case "x25":
                            noPaper = true;
                            break;
                        case "xD3":
                            isShiftExpired = true;
                            break;
                    }
                } else {
                    // Other errors are format strings filled from params. If formatting fails, the
                    // failure is logged and that error's text is left out of the message, but its
                    // field or line suffix and the period are still appended.
                    if (error.params != null && error.params.length > 0) {
                        try {
                            msg.append(String.format(error.error, (Object[]) error.params));
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    } else {
                        msg.append(error.error);
                    }
                }

                // The field name wins over the line number when both are present.
                if (error.field != null) {
                    msg.append(String.format(" (Поле:%s)", error.field));
                } else if (error.line != null) {
                    msg.append(String.format(" (Строка:%s)", error.line));
                }
                msg.append(".");
            }

            if (throwShiftExpired && isShiftExpired) {
                throw new PrintException(PrintExceptionType.ERROR_SHIFT_EXPIRED, msg.toString());
            } else if (noPaper) {
                throw new PrintException(PrintExceptionType.ERROR_NO_PAPER, msg.toString());
            } else {
                throw new PrintException(PrintExceptionType.ETC, msg.toString());
            }
        }
    }

    @Override
    public void close() {
        // Both the local reference and the shared factory instance are cleared, so documents must
        // not use titanApi until print has run again.
        titanApi = null;
        TitanConnectionFactory.close();
    }

    /**
     * Responses are not checked and any exception is only logged, so a failed table update does
     * not interrupt the calling document.
     */
    public void sendPayTypesTable() {
        //send pay types table
        //cash 1, bank card 4.
        try {
            titanApi.changePayTypesTable(1, new PayTableEntry(35, "НАЛИЧНЫЕ")).execute();
            titanApi.changePayTypesTable(4, new PayTableEntry(113, "КАРТА")).execute();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public boolean isTcp() {
        return true;
    }

    @Override
    public boolean isPrintOrganizationHeader(Receipt receipt) {
        return true;
    }
}
