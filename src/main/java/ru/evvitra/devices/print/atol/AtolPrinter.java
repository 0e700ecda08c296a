/*
 * Drives a fiscal printer through the Fptr driver. print picks a document class for each receipt,
 * opens the shared connection from Atol10ConnectionFactory, pushes line-width and device settings,
 * and may print a logo. It then lets the document print itself and collects the fiscal number and
 * storage warnings. processRemoteCommand reuses the same shared connection for license queries,
 * reboots or raw JSON requests. Static helpers build, edit and describe the settings JSON that the
 * constructor parses and that isTcp and isNeedCloseConnection read, and checkError turns driver
 * error codes into PrintException types.
 */
package ru.evvitra.devices.print.atol;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONException;
import org.json.JSONObject;

import ru.atol.drivers10.fptr.Fptr;
import ru.atol.drivers10.fptr.IFptr;
import ru.atol.drivers10.fptr.settings.SettingsActivity;
import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.DeviceNotConfiguredException;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintRemoteCommandCallback;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.PrintSettings;
import ru.evvitra.devices.print.Printer;
import ru.evvitra.devices.print.atol.api.Atol10JsonResponse;
import ru.evvitra.devices.print.atol.api.FnInfo;
import ru.evvitra.devices.print.atol.api.GetLicensesInfoRes;
import ru.evvitra.devices.print.atol.documents.Atol10CashIn;
import ru.evvitra.devices.print.atol.documents.Atol10CashOut;
import ru.evvitra.devices.print.atol.documents.Atol10CheckBalance;
import ru.evvitra.devices.print.atol.documents.Atol10CloseShift;
import ru.evvitra.devices.print.atol.documents.Atol10CloseShiftText;
import ru.evvitra.devices.print.atol.documents.Atol10Correction;
import ru.evvitra.devices.print.atol.documents.Atol10Document;
import ru.evvitra.devices.print.atol.documents.Atol10DocumentCopy;
import ru.evvitra.devices.print.atol.documents.Atol10Sale;
import ru.evvitra.devices.print.atol.documents.Atol10SaleText;
import ru.evvitra.devices.print.atol.documents.Atol10Terminal;
import ru.evvitra.devices.print.atol.documents.Atol10UniversalCheck;
import ru.evvitra.devices.print.atol.documents.Atol10XReport;
import ru.evvitra.devices.utils.DevicesUtils;

import timber.log.Timber;

public class AtolPrinter extends Printer {
    /**
     * Raw settings JSON from the device; it is passed to the connection factory and reparsed by
     * isNeedCloseConnection on every call.
     */
    private final String settings;
    public final int printerLineLength;
    private int emptyLinesCount;
    /**
     * Parsed copy of the settings; it stays null if the JSON cannot be parsed, and isTcp then
     * reports false.
     */
    public JSONObject jsonSettings = null;
    public Context appContext;
    public Fptr fptr;
    public final Gson gson;
    /**
     * True until sendSettings succeeds once in print; if sendSettings throws, the flag stays set
     * and the next print retries the full settings write.
     */
    private boolean isNeedInitSettings = true;
    public static final int ATOL_DEFAULT_PORT = 5555;
    public static final String GET_LICENSES_INFO_COMMAND = "getLicensesInfo";
    public static final String REBOOT_COMMAND = "reboot";

    /**
     * Fiscal document counter above which checkFnStatus adds the expiry warning, even when the
     * expiry date is still far off.
     */
    public static final int WARNING_FD_COUNT = 240000;
    /**
     * Number of days before the storage expiry date from which checkFnStatus starts warning.
     */
    public static final int WARNING_FN_VALIDITY_DAYS = 30;

    public AtolPrinter(Context context, Device device, PrintSettings settings) {
        super(device, settings);
        appContext = context;
        this.settings = device.getSettingsJson();
        printerLineLength = settings.printerLineLength;
        emptyLinesCount = settings.emptyLinesCount;

        try {
            jsonSettings = new JSONObject(this.settings);
        } catch (Exception ex) {
            Timber.e(ex);
        }

        // Gson builds and parses the driver's JSON requests and the remote-command replies; nulls
        // are written out and dates use the medium locale format.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization()
                .serializeNulls()
                .setDateFormat(DateFormat.MEDIUM);
        gson = gsonBuilder.create();
    }

    private String calcLogoFile() {
        return "print_logo_atol.png";
    }

    @Override
    public String getName() {
        return "Atol10";
    }

    /**
     * Maps the Port setting to a short description; Android's JSONObject.getString coerces
     * numbers, so 2 and "2" both match. A port outside 0 to 3, a missing Port key, or for TCP a
     * missing IPAddress or IPPort, ends in DeviceNotConfiguredException.
     */
    public static String createDesc(String settingsJSON) throws DeviceNotConfiguredException {
        try {
            JSONObject obj = new JSONObject(settingsJSON);
            String portStr = obj.getString("Port");
            int port = -1;
            switch (portStr) {
                case "0":
                    port = 0;
                    break;
                case "1":
                    port = 1;
                    break;
                case "2":
                    port = 2;
                    break;
                case "3":
                    port = 3;
                    break;
            }

            if (port == 0) {
                return "COM";
            }
            if (port == 1) {
                return "USB";
            }
            if (port == 2) {
                return "TCP/IP " + obj.getString("IPAddress") + ":" + obj.getString("IPPort");
            }
            if (port == 3) {
                return "BLUETOOTH";
            }

        } catch (JSONException ex) {
            Timber.e(ex);
        }
        throw new DeviceNotConfiguredException();
    }

    /**
     * A null or empty settings string is replaced by getDefaultSettings before it is handed to the
     * driver's settings screen under the DEVICE_SETTINGS extra.
     */
    public static Intent getSettingsScreenIntent(Context context, String settings) {
        Intent intent = new Intent(context, SettingsActivity.class);
        if (TextUtils.isEmpty(settings)) {
            settings = getDefaultSettings();
        }
        intent.putExtra("DEVICE_SETTINGS", settings);
        return intent;
    }

    /**
     * Devices whose manufacturer reports alps get a serial setup with OfdChannel 2, which
     * isNeedCloseConnection keeps open; all others get TCP with OfdChannel 0, which is closed
     * after each job. Returns an empty string if building fails.
     */
    public static String getDefaultSettings() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("AutoReconnect", true);
            obj.put("Model", 500);
            obj.put("AccessPassword", "0");
            obj.put("UserPassword", 30);

            if (Build.MANUFACTURER.equals("alps")) {
                obj.put("Port", 0);
                obj.put("OfdChannel", 2);
                obj.put("ComFile", "/dev/ttyMT1");
                obj.put("BaudRate", 115200);
            } else {
                obj.put("Port", 2);
                obj.put("IPAddress", "192.168.1.1");
                obj.put("IPPort", ATOL_DEFAULT_PORT);
                obj.put("OfdChannel", 0);
            }

            return obj.toString();
        } catch (Exception ex) {
            Timber.e(ex);
        }

        return "";
    }

    /**
     * Same shape as the TCP defaults but aimed at localhost port 15000; on failure it returns an
     * empty JSON object rather than an empty string.
     */
    public static String getSigmaDefaultSettings() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("AutoReconnect", true);
            obj.put("Model", 99999);
            obj.put("AccessPassword", "0");
            obj.put("UserPassword", 30);
            obj.put("Port", 2);
            obj.put("IPAddress", "localhost");
            obj.put("IPPort", 15000);
            obj.put("OfdChannel", 0);
            return obj.toString();
        } catch (Exception ex) {
            Timber.e(ex);
        }
        return "{}";
    }

    /**
     * Forces Port 2 and overwrites the address and port while keeping every other key; unparsable
     * input yields an empty string.
     */
    public static String updateTcpSettings(String settings, String ip, int port) {
        try {
            JSONObject obj = new JSONObject(settings);
            obj.put("Port", 2);
            obj.put("IPAddress", ip);
            obj.put("IPPort", port);

            return obj.toString();
        } catch (Exception ex) {
            Timber.e(ex);
        }

        return "";
    }

    private static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public boolean isTcp() {
        if (jsonSettings == null) return false;
        try {
            // A missing Port key throws here and is logged, giving false.
            String tcpPort = jsonSettings.getString("Port");
            return tcpPort != null && tcpPort.equals("2");
        } catch (Exception ex) {
            Timber.e(ex);
        }
        return false;
    }

    @Override
    public PrintResult print(Receipt receipt) throws PrintException {
        PrintResult result;
        // The factory returns the existing shared instance when there is one, so settings changed
        // since it was created are not applied until close is called.
        fptr = Atol10ConnectionFactory.getConnection(appContext, settings);
        // This sits outside the try: when open fails and the driver reports a positive error code,
        // the exception leaves print without the close logic in the finally below.
        checkConnectionAndOpen();
        try {
            // Width is checked on every print, while the full settings write happens once per
            // printer instance and again before every shift close.
            sendLineLengthSettings();
            if (isNeedInitSettings || receipt.getDocumentType() == DocType.SHIFT_CLOSE) {
                sendSettings(printSettings.isKeepHeaderAndFooter);
                isNeedInitSettings = false;
            }
            // The logo is printed only for paper sales, and only when DevicesUtils finds a logo
            // file.
            if (receipt.getDocumentType() == DocType.SALE && !receipt.isElectronically()) {
                File file = DevicesUtils.getPrintLogoFile(appContext);
                if (file != null) {
                    String logoPath = file.getAbsolutePath();
                    fptr.setParam(65538, 1);
                    int printerLogoSize;
                    // Narrow paper gets the smaller logo: a 32-character line gives 75, and a
                    // 48-character line gives 100.
                    if (printerLineLength <= 36) printerLogoSize = 75;
                    else printerLogoSize = 100;
                    fptr.setParam(65685, printerLogoSize);
                    fptr.setParam(65585, logoPath);

                    // A failed picture print aborts only on the error codes checkError maps
                    // explicitly; other errors are suppressed and the receipt is still printed.
                    if (fptr.printPicture() < 0) {
                        Timber.d("Не удалось распечатать логотип: " + fptr.errorDescription());
                        checkError(fptr, true);
                    }
                }
            }

            result = new PrintResult();
            Atol10Document atol10Document;
            // Repeats without a stored fiscal document number are reprinted as text, sales and
            // returns through the sale text and the rest as a universal check; with a number, the
            // device prints a copy of that fiscal document.
            if (receipt.isRepeat()) {
                if (TextUtils.isEmpty(receipt.getFiscalDocumentId())) {
                    if (receipt.getDocumentType() == DocType.SALE || receipt.getDocumentType() == DocType.RETURN) {
                        atol10Document = new Atol10SaleText(this, receipt);
                    } else {
                        atol10Document = new Atol10UniversalCheck(this, receipt);
                    }
                } else {
                    atol10Document = new Atol10DocumentCopy(this, receipt);
                }
            } else {
                switch (receipt.getDocumentType()) {
                    case SALE:
                    case RETURN:
                        // Non-fiscal devices, or receipts forced non-fiscal, get a text rendering
                        // instead of a fiscal receipt; shift close follows the same rule.
                        if (device.isFiscal() && !receipt.isForceNotFiscal()) {
                            atol10Document = new Atol10Sale(this, receipt);
                        } else {
                            atol10Document = new Atol10SaleText(this, receipt);
                        }
                        break;
                    case SHIFT_CLOSE:
                        if (device.isFiscal() && !receipt.isForceNotFiscal()) {
                            atol10Document = new Atol10CloseShift(this, receipt);
                        } else {
                            atol10Document = new Atol10CloseShiftText(this, receipt);
                        }
                        break;
                    case CASH_IN:
                        // Cash in and cash out ignore the forced non-fiscal flag; only the device
                        // type chooses between the fiscal operation and a universal check.
                        if (device.isFiscal()) {
                            atol10Document = new Atol10CashIn(this, receipt);
                        } else {
                            atol10Document = new Atol10UniversalCheck(this, receipt);
                        }
                        break;
                    case CASH_OUT:
                        if (device.isFiscal()) {
                            atol10Document = new Atol10CashOut(this, receipt);
                        } else {
                            atol10Document = new Atol10UniversalCheck(this, receipt);
                        }
                        break;
                    case X_REPORT:
                        atol10Document = new Atol10XReport(this, receipt);
                        break;
                    case TERMINAL_FINALIZE_DAY:
                        atol10Document = new Atol10Terminal(this, receipt);
                        break;
                    case SELL_CORRECTION:
                    case BUY_CORRECTION:
                    case SELL_RETURN_CORRECTION:
                    case BUY_RETURN_CORRECTION:
                        // Corrections use the dedicated correction document unless isUseFfd12 is
                        // set, in which case they go through the sale document.
                        if (!receipt.getAdditionalInfo().isUseFfd12) {
                            atol10Document = new Atol10Correction(this, receipt);
                        } else {
                            atol10Document = new Atol10Sale(this, receipt);
                        }
                        break;
                    case CHECK_BALANCE:
                        atol10Document = new Atol10CheckBalance(this, receipt);
                        break;
                    case PART_INVENTORY_GOODS:
                        atol10Document = new Atol10UniversalCheck(this, receipt, true, 0);
                        break;
                    case MOVE_GOODS:
                    case SHIPMENT:
                        atol10Document = new Atol10UniversalCheck(this, receipt, false, 1);
                        break;
                    default:
                        atol10Document = new Atol10UniversalCheck(this, receipt);
                        break;
                }
            }
            // A null response leaves fiscalDocumentId null and needContinuePrint at its default.
            Atol10JsonResponse jsonResponse = atol10Document.printContent();
            if (jsonResponse != null) {
                // Example: fiscalDocumentNumber 1234 becomes "1234", while a response without
                // fiscalParams gives null.
                result.fiscalDocumentId = (jsonResponse.fiscalParams != null? "" + jsonResponse.fiscalParams.fiscalDocumentNumber : null);
                result.needContinuePrint = jsonResponse.checkNotPrinter();
            }

            // Storage warnings are queried only after a fiscal shift close; an empty string means
            // either no warnings or a failed query.
            if (device.isFiscal() && receipt.getDocumentType() == DocType.SHIFT_CLOSE) {
                result.fnWarningsText = checkFnStatus();
            }
        } finally {
            // Closes only TCP links whose OfdChannel is not 2, leaving other links open for the
            // next job; close does not destroy the shared instance, so the next print reopens it.
            if (isNeedCloseConnection()) {
                if (fptr != null) {
                    fptr.close();
                }
            }
        }
        return result;
    }

    /**
     * Requests the storage status through the driver's JSON interface, appends one message per
     * raised warning flag, then reads the expiry date with a separate query. Any exception is
     * logged and yields an empty string, so print cannot tell a failure apart from having no
     * warnings.
     */
    public String checkFnStatus(){
        try {
            fptr.setParam(65645, gson.toJson(new FnInfo.Req()));
            if(fptr.processJson() < 0){
                Timber.e("Не удалось запросить статус ФН");
                // Clearing the error keeps a later checkError from reporting this failed query.
                fptr.resetError();
                return "";
            }

            String res = fptr.getParamString(65645);
            if (TextUtils.isEmpty(res)) return "";

            FnInfo.Res fnInfo = gson.fromJson(res, FnInfo.Res.class);
            // Without the status or warnings block nothing is reported, and the expiry check below
            // is skipped too.
            if(fnInfo == null || fnInfo.fnStatus == null || fnInfo.fnStatus.warnings == null) return "";

            StringBuilder warnings = new StringBuilder();
            if(fnInfo.fnStatus.warnings.memoryOverflow) warnings.append("Память ФН переполнена.");
            if(fnInfo.fnStatus.warnings.needReplacement) warnings.append("Требуется срочная замена ФН.");
            if(fnInfo.fnStatus.warnings.ofdTimeout) warnings.append("Превышено время ожидания ответа от ОФД.");
            if(fnInfo.fnStatus.warnings.resourceExhausted) warnings.append("Исчерпан ресурс ФН.");
            if(fnInfo.fnStatus.warnings.criticalError) warnings.append("Критическая ошибка ФН.");

            fptr.setParam(65622, 8);
            fptr.fnQueryData();
            Date expiredDate = fptr.getParamDateTime(65590);
            // Dates within the first day after the epoch are treated as not set
            if(expiredDate != null && expiredDate.getTime() > 86400000L){
                DateTime dateTime = new DateTime(expiredDate.getTime());
                // daysBetween counts whole days from now. An expiry 20 days away gives 20, which
                // is under 30 and warns; a document number of 240001 with a distant date also
                // warns; a date already past gives a negative count and warns.
                Days daysBeforeExpire = Days.daysBetween(DateTime.now(), dateTime);
                if(daysBeforeExpire.getDays() < WARNING_FN_VALIDITY_DAYS || fnInfo.fnStatus.fiscalDocumentNumber > WARNING_FD_COUNT){
                    warnings.append(String.format("Истекает срок действия ФН (дата: %s, номер ФД: %s).", DateTimeFormat.forPattern("dd.MM.yyyy").print(dateTime), fnInfo.fnStatus.fiscalDocumentNumber));
                }
            }

            return warnings.toString();
        } catch (Exception ex) {
            Timber.e(ex);
        }

        return "";
    }

    /**
     * Open is attempted only on a closed connection; a negative result defers to checkError, which
     * throws for any positive error code.
     */
    private void checkConnectionAndOpen() throws PrintException {
        if (!fptr.isOpened() && fptr.open() < 0) {
            checkError();
        }
    }

    @Override
    public void processRemoteCommand(String commandId, String processor, String commandData, PrintRemoteCommandCallback callback) {
        Fptr fptr = null;
        try {
            fptr = Atol10ConnectionFactory.getConnection(appContext, settings);
            if (!fptr.isOpened() && fptr.open() < 0) {
                // Open and JSON failures throw here and reach the callback through onError with
                // the mapped exception type.
                checkError(fptr, false);
            }
            if (processor.equalsIgnoreCase(GET_LICENSES_INFO_COMMAND)) {
                GetLicensesInfoRes res = getLicensesInfo(fptr);
                callback.onSuccess(commandId, gson.toJson(res));
            } else if (processor.equalsIgnoreCase(REBOOT_COMMAND)) {
                fptr.deviceReboot();
                callback.onSuccess(commandId, "");
            } else {
                fptr.setParam(65645, commandData);
                if (fptr.processJson() < 0) {
                    checkError(fptr, false);
                }
                String jsonResponse = fptr.getParamString(65645);
                callback.onSuccess(commandId, jsonResponse);
            }

        } catch (PrintException ex) {
            Timber.e(ex);
            callback.onError(commandId, ex);
        } catch (Exception ex) {
            Timber.e(ex);
            callback.onError(commandId, new PrintException(PrintExceptionType.ETC, ex.getMessage()));
        } finally {
            // Same close rule as print; here the finally also runs when open fails, because
            // getConnection is called inside the try.
            if (isNeedCloseConnection()) {
                if (fptr != null) {
                    fptr.close();
                }
            }
        }
    }

    /**
     * Reads the field connection, so it only applies once print has set fptr; no error type is
     * suppressed.
     */
    public void checkError() throws PrintException {
        checkError(fptr, false);
    }

    /**
     * Reparses the raw settings on each call, and a missing Port or OfdChannel key or unparsable
     * JSON keeps the connection open. Example: Port 2 with OfdChannel 0 closes; Port 2 with
     * OfdChannel 2, or Port 0, stays open.
     */
    private boolean isNeedCloseConnection() {
        try {
            JSONObject obj = new JSONObject(settings);
            String tcpPort = obj.getString("Port");
            String ofdChannel = obj.getString("OfdChannel");
            boolean isTcp = tcpPort != null && tcpPort.equals("2");
            boolean ofdSecondChannel = ofdChannel != null && ofdChannel.equals("2");

            if (isTcp && !ofdSecondChannel) {
                return true;
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
        return false;
    }

    /**
     * Each write selects a setting number, sets its value and calls writeDeviceSetting, and
     * commitSettings then applies the batch. The single writes are not checked one by one; only
     * the state after the commit is.
     */
    private void sendSettings(boolean isKeepHeaderAndFooter) throws PrintException {
        Timber.d("Запись настроек ККТ");
        if(!isKeepHeaderAndFooter){
            Timber.d("Очистка клише");
            // Settings 184 through 189 are set to empty strings, and settings 35 and 14 get
            // emptyLinesCount, only when header and footer are not kept.
            for (int line = 0; line < 6; line++) {
                fptr.setParam(65650, 184 + line);
                fptr.setParam(65651, "");
                fptr.writeDeviceSetting();
            }
            fptr.setParam(65650, 35);
            fptr.setParam(65651, emptyLinesCount);
            fptr.writeDeviceSetting();
            fptr.setParam(65650, 14);
            fptr.setParam(65651, emptyLinesCount);
            fptr.writeDeviceSetting();
        }

        fptr.setParam(65650, 62);
        fptr.setParam(65651, 0);
        fptr.writeDeviceSetting();

        fptr.setParam(65650, 46);
        fptr.setParam(65651, 0);
        fptr.writeDeviceSetting();

        fptr.setParam(65650, 45);
        fptr.setParam(65651, 0);
        fptr.writeDeviceSetting();

        fptr.setParam(65650, 65);
        fptr.setParam(65651, 1);
        fptr.writeDeviceSetting();

        fptr.setParam(65650, 66);
        fptr.setParam(65651, 1);
        fptr.writeDeviceSetting();

        fptr.setParam(65650, 56);
        fptr.setParam(65651, 0);
        fptr.writeDeviceSetting();

        fptr.commitSettings();
        // Only the mapped error codes abort printing; anything else is cleared by resetError, so
        // the document that follows starts without it.
        checkError(fptr, true);
        fptr.resetError();
    }

    /**
     * Brings setting 23 in line with printerLineLength. A failed read skips the update, and a
     * reported width of 0 or less is left alone. Example: a device reporting 48 with 32 configured
     * is rewritten to 32, while one reporting 32 is left unchanged.
     */
    private void sendLineLengthSettings() throws PrintException {
        fptr.setParam(65650, 23);
        if(fptr.readDeviceSetting() < 0){
            fptr.resetError();
            return;
        }
        long currentLineLength = fptr.getParamInt(65651);
        if(currentLineLength > 0 && currentLineLength != printerLineLength){
            Timber.d(String.format("Запись настройки ширины печати. Старое значение:%s Новое значение:%s", currentLineLength, printerLineLength));
            fptr.setParam(65650, 23);
            fptr.setParam(65651, printerLineLength);
            fptr.writeDeviceSetting();
            fptr.commitSettings();
            // After the commit the connection is closed and reopened, and a failed reopen throws
            // out of print.
            fptr.close();
            checkConnectionAndOpen();
            Timber.d("Запись настройки ширины печати: успешно");
        }
        fptr.resetError();
    }

    /**
     * Turns the driver's last error code into an exception type: 1 to 4 and 6 become connection
     * errors (6 also passes true), 44 no paper, 50 no cash and 68 shift expired. Any other
     * positive code throws ETC unless supressEtc is set, and zero or negative codes never throw.
     */
    public void checkError(Fptr fptr, boolean supressEtc) throws PrintException {
        int code = fptr.errorCode();

        if (code > 0) {
            if (code == 1 ||
                    code == 2 ||
                    code == 3 ||
                    code == 4) {
                throw new PrintException(PrintExceptionType.ERROR_CONNECTION, fptr.errorDescription());
            } else if (code == 6) {
                throw new PrintException(PrintExceptionType.ERROR_CONNECTION, fptr.errorDescription(), true);
            } else if (code == 44) {
                throw new PrintException(PrintExceptionType.ERROR_NO_PAPER, fptr.errorDescription());
            } else if (code == 50) {
                throw new PrintException(PrintExceptionType.ERROR_NO_CASH, fptr.errorDescription());
            } else if (code == 68) {
                throw new PrintException(PrintExceptionType.ERROR_SHIFT_EXPIRED, fptr.errorDescription());
            } else if (!supressEtc) {
                throw new PrintException(PrintExceptionType.ETC, fptr.errorDescription());
            }
        }
    }

    @Override
    public void close() {
        // Destroys the single shared driver for every AtolPrinter; the next print or remote
        // command creates a new one with its own settings.
        Atol10ConnectionFactory.close();
    }

    /**
     * The record name is set again before each read; a return of 0 means another record was read.
     */
    private int readNextRecord(IFptr fptr, String recordName) {
        fptr.setParam(65764, recordName);
        return fptr.readNextRecord();
    }

    /**
     * beginReadRecords supplies the record name that every read and endReadRecords reuse. Each
     * record adds one license with its id, name and validity dates, and no records give an empty
     * list.
     */
    private GetLicensesInfoRes getLicensesInfo(Fptr fptr) {
        GetLicensesInfoRes result = new GetLicensesInfoRes();
        result.licenses = new ArrayList<>();

        fptr.setParam(65668, 4);
        fptr.beginReadRecords();

        String recordName = fptr.getParamString(65764);
        while (readNextRecord(fptr, recordName) == 0) {
            GetLicensesInfoRes.License license = new GetLicensesInfoRes.License();
            license.id = fptr.getParamInt(65610);
            license.name = fptr.getParamString(65821);
            license.dateFrom = fptr.getParamDateTime(65824);
            license.dateUntil = fptr.getParamDateTime(65825);
            result.licenses.add(license);
        }
        fptr.setParam(65764, recordName);
        fptr.endReadRecords();

        return result;
    }
}
