// Stand-in for the ATOL driver 10 SDK (ru.atol.drivers10.fptr), which is not served. The driver
// here also plays the fiscal register it would be connected to: a simulated device per
// connection address that keeps its shift, counters, cash, settings and printed documents.
package ru.atol.drivers10.fptr;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fptr implements IFptr {
    private static final int PARAM_TEXT = 65536;
    private static final int PARAM_ALIGNMENT = 65538;
    private static final int PARAM_FILENAME = 65585;
    private static final int PARAM_DATA_TYPE = 65587;
    private static final int PARAM_DATE_TIME = 65590;
    private static final int PARAM_SHIFT_STATE = 65592;
    private static final int PARAM_DOCUMENT_NUMBER = 65598;
    private static final int PARAM_LICENSE_NUMBER = 65610;
    private static final int PARAM_FN_DATA_TYPE = 65622;
    private static final int PARAM_FFD_VERSION = 65629;
    private static final int PARAM_JSON_DATA = 65645;
    private static final int PARAM_SETTING_ID = 65650;
    private static final int PARAM_SETTING_VALUE = 65651;
    private static final int PARAM_RECORDS_TYPE = 65668;
    private static final int PARAM_RECORDS_ID = 65764;
    private static final int PARAM_LICENSE_NAME = 65821;
    private static final int PARAM_LICENSE_VALID_FROM = 65824;
    private static final int PARAM_LICENSE_VALID_UNTIL = 65825;
    private static final int PARAM_MARKING_CODE_VALIDATION_READY = 65850;

    private static final int DATA_TYPE_SHIFT_STATE = 14;
    private static final int FN_DATA_LAST_DOCUMENT = 5;
    private static final int FN_DATA_FFD_VERSIONS = 7;
    private static final int FN_DATA_VALIDITY = 8;
    private static final int RECORDS_LICENSES = 4;

    public static final int ERROR_NONE = 0;
    public static final int ERROR_CONNECTION_DISABLED = 2;
    public static final int ERROR_NO_MORE_DATA = 11;
    public static final int ERROR_NOT_SUPPORTED = 12;
    public static final int ERROR_INVALID_PARAM = 14;
    public static final int ERROR_DENIED_IN_OPENED_SHIFT = 63;
    public static final int ERROR_DENIED_IN_CLOSED_SHIFT = 64;
    public static final int ERROR_NOT_ENOUGH_MONEY = 50;
    public static final int ERROR_SHIFT_EXPIRED = 68;
    public static final int ERROR_PAYMENT_LESS_THAN_TOTAL = 71;
    public static final int ERROR_DOCUMENT_NOT_FOUND = 123;
    public static final int ERROR_JSON = 151;

    private static final long SHIFT_LENGTH_MS = 24L * 3600 * 1000;

    /** The simulated register behind one connection address. */
    public static class Device {
        public int shiftState;
        public long shiftOpenedAt;
        public int shiftNumber;
        public int receiptNumber;
        public int lastDocumentNumber;
        public double cash;
        public int ffdVersion = 120;
        public Date fnValidUntil = new Date(System.currentTimeMillis() + 400L * 24 * 3600 * 1000);
        public final Map<Integer, Object> settings = new HashMap<>();
        /** Fiscal documents by number, as the FN archive keeps them (their TLV view). */
        public final Map<Long, JSONObject> archive = new HashMap<>();
        /** Everything printed, one entry per document or text. */
        public final List<String> printed = new ArrayList<>();
        final List<String[]> licenses = new ArrayList<>();

        Device() {
            settings.put(23, 48);
            licenses.add(new String[]{"1", "Базовая лицензия"});
            licenses.add(new String[]{"2", "Работа с маркированными товарами"});
        }

        /** Moves the shift start back, as if the shift had been open that long. */
        public synchronized void ageShift(long millis) {
            shiftOpenedAt -= millis;
        }
    }

    private static final Map<String, Device> DEVICES = new HashMap<>();

    /** The simulated register the given connection settings lead to. */
    public static synchronized Device getDevice(String settings) {
        return DEVICES.computeIfAbsent(addressOf(settings), k -> new Device());
    }

    private static String addressOf(String settings) {
        try {
            JSONObject obj = new JSONObject(settings);
            switch (obj.optString("Port")) {
                case "0":
                    return "com:" + obj.optString("ComFile");
                case "1":
                    return "usb";
                case "2":
                    return "tcp:" + obj.optString("IPAddress") + ":" + obj.optString("IPPort");
                case "3":
                    return "bt:" + obj.optString("MACAddress");
                default:
                    return "";
            }
        } catch (JSONException | NullPointerException e) {
            return "";
        }
    }

    private final Map<Integer, Object> params = new HashMap<>();
    private final Map<Integer, Object> pendingSettings = new HashMap<>();
    private String settings = "{}";
    private Device device;
    private boolean opened;
    private int errorCode;
    private String errorDescription = "Ошибок нет";
    private String pendingImc;
    private int licenseIndex;

    public Fptr(Context context) {
    }

    public int setSettings(String settings) {
        this.settings = settings;
        return 0;
    }

    public int open() {
        if (addressOf(settings).isEmpty()) {
            return error(ERROR_CONNECTION_DISABLED, "Соединение не установлено: не заданы настройки связи");
        }
        device = getDevice(settings);
        opened = true;
        return ok();
    }

    public boolean isOpened() {
        return opened;
    }

    public int close() {
        opened = false;
        return ok();
    }

    public void destroy() {
        opened = false;
        params.clear();
    }

    public int errorCode() {
        return errorCode;
    }

    public String errorDescription() {
        return errorDescription;
    }

    public int resetError() {
        return ok();
    }

    private int ok() {
        errorCode = ERROR_NONE;
        errorDescription = "Ошибок нет";
        return 0;
    }

    private int error(int code, String description) {
        errorCode = code;
        errorDescription = description;
        return -1;
    }

    // --- parameters ---

    @Override
    public int setParam(int paramId, String value) {
        params.put(paramId, value);
        return 0;
    }

    public int setParam(int paramId, long value) {
        params.put(paramId, value);
        return 0;
    }

    public int setParam(int paramId, boolean value) {
        params.put(paramId, value);
        return 0;
    }

    public String getParamString(int paramId) {
        Object value = params.get(paramId);
        return value == null ? "" : value.toString();
    }

    public long getParamInt(int paramId) {
        Object value = params.get(paramId);
        if (value instanceof Number) return ((Number) value).longValue();
        try {
            return value == null ? 0 : Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean getParamBool(int paramId) {
        Object value = params.get(paramId);
        return value instanceof Boolean ? (Boolean) value : getParamInt(paramId) != 0;
    }

    public Date getParamDateTime(int paramId) {
        Object value = params.get(paramId);
        return value instanceof Date ? (Date) value : new Date(0);
    }

    private boolean checkOpened() {
        if (!opened) {
            error(ERROR_CONNECTION_DISABLED, "Соединение с ККТ не установлено");
            return false;
        }
        return true;
    }

    // --- queries ---

    public int queryData() {
        if (!checkOpened()) return -1;
        synchronized (device) {
            if (getParamInt(PARAM_DATA_TYPE) != DATA_TYPE_SHIFT_STATE) {
                return error(ERROR_NOT_SUPPORTED, "Тип запроса не поддерживается");
            }
            params.put(PARAM_SHIFT_STATE, (long) currentShiftState());
            return ok();
        }
    }

    public int fnQueryData() {
        if (!checkOpened()) return -1;
        synchronized (device) {
            switch ((int) getParamInt(PARAM_FN_DATA_TYPE)) {
                case FN_DATA_LAST_DOCUMENT:
                    params.put(PARAM_DOCUMENT_NUMBER, (long) device.lastDocumentNumber);
                    return ok();
                case FN_DATA_FFD_VERSIONS:
                    params.put(PARAM_FFD_VERSION, (long) device.ffdVersion);
                    return ok();
                case FN_DATA_VALIDITY:
                    params.put(PARAM_DATE_TIME, device.fnValidUntil);
                    return ok();
                default:
                    return error(ERROR_NOT_SUPPORTED, "Тип запроса к ФН не поддерживается");
            }
        }
    }

    /** 0 closed, 1 open, 2 open for more than 24 hours. */
    private int currentShiftState() {
        if (device.shiftState == 1 && System.currentTimeMillis() - device.shiftOpenedAt > SHIFT_LENGTH_MS) {
            return 2;
        }
        return device.shiftState;
    }

    // --- device settings ---

    public int readDeviceSetting() {
        if (!checkOpened()) return -1;
        synchronized (device) {
            int id = (int) getParamInt(PARAM_SETTING_ID);
            Object value = device.settings.get(id);
            if (value == null) {
                return error(ERROR_INVALID_PARAM, "Неизвестная настройка " + id);
            }
            params.put(PARAM_SETTING_VALUE, value);
            return ok();
        }
    }

    public int writeDeviceSetting() {
        if (!checkOpened()) return -1;
        pendingSettings.put((int) getParamInt(PARAM_SETTING_ID), params.get(PARAM_SETTING_VALUE));
        return ok();
    }

    public int commitSettings() {
        if (!checkOpened()) return -1;
        synchronized (device) {
            device.settings.putAll(pendingSettings);
        }
        pendingSettings.clear();
        return ok();
    }

    public int deviceReboot() {
        if (!checkOpened()) return -1;
        opened = false;
        return ok();
    }

    // --- printing ---

    public int printText() {
        if (!checkOpened()) return -1;
        synchronized (device) {
            device.printed.add(getParamString(PARAM_TEXT));
        }
        return ok();
    }

    public int printPicture() {
        if (!checkOpened()) return -1;
        File file = new File(getParamString(PARAM_FILENAME));
        if (!file.isFile()) {
            return error(ERROR_INVALID_PARAM, "Файл картинки не найден: " + file);
        }
        synchronized (device) {
            device.printed.add("[picture " + file.getName() + " align " + getParamInt(PARAM_ALIGNMENT) + "]");
        }
        return ok();
    }

    public int endNonfiscalDocument() {
        if (!checkOpened()) return -1;
        synchronized (device) {
            device.printed.add("[cut]");
        }
        return ok();
    }

    // --- records (licenses) ---

    public int beginReadRecords() {
        if (!checkOpened()) return -1;
        if (getParamInt(PARAM_RECORDS_TYPE) != RECORDS_LICENSES) {
            return error(ERROR_NOT_SUPPORTED, "Тип записей не поддерживается");
        }
        licenseIndex = 0;
        params.put(PARAM_RECORDS_ID, "licenses");
        return ok();
    }

    @Override
    public int readNextRecord() {
        if (!checkOpened()) return -1;
        if (!"licenses".equals(getParamString(PARAM_RECORDS_ID)) || licenseIndex >= device.licenses.size()) {
            return error(ERROR_NO_MORE_DATA, "Больше нет данных");
        }
        String[] license = device.licenses.get(licenseIndex++);
        params.put(PARAM_LICENSE_NUMBER, Long.parseLong(license[0]));
        params.put(PARAM_LICENSE_NAME, license[1]);
        params.put(PARAM_LICENSE_VALID_FROM, new Date(0));
        params.put(PARAM_LICENSE_VALID_UNTIL, new Date(Long.MAX_VALUE / 2));
        return ok();
    }

    public int endReadRecords() {
        return ok();
    }

    // --- marking codes ---

    public int cancelMarkingCodeValidation() {
        pendingImc = null;
        return ok();
    }

    public int clearMarkingCodeValidationResult() {
        pendingImc = null;
        return ok();
    }

    public int getMarkingCodeValidationStatus() {
        params.put(PARAM_MARKING_CODE_VALIDATION_READY, pendingImc != null);
        return ok();
    }

    public int acceptMarkingCode() {
        if (pendingImc == null) {
            return error(ERROR_INVALID_PARAM, "Нет проверенного кода маркировки");
        }
        return ok();
    }

    // --- JSON tasks ---

    public int processJson() {
        if (!checkOpened()) return -1;
        synchronized (device) {
            try {
                JSONObject task = new JSONObject(getParamString(PARAM_JSON_DATA));
                JSONObject result = process(task);
                if (result == null) {
                    return -1;
                }
                params.put(PARAM_JSON_DATA, result.toString());
                return ok();
            } catch (JSONException e) {
                return error(ERROR_JSON, "Ошибка разбора JSON: " + e.getMessage());
            }
        }
    }

    /** The task's reply, or null after setting the error. */
    private JSONObject process(JSONObject task) throws JSONException {
        String type = task.optString("type");
        switch (type) {
            case "openShift":
                if (device.shiftState == 1) {
                    error(ERROR_DENIED_IN_OPENED_SHIFT, "Смена открыта - операция невозможна");
                    return null;
                }
                return openShift(task);
            case "closeShift": {
                if (device.shiftState == 0) {
                    error(ERROR_DENIED_IN_CLOSED_SHIFT, "Смена закрыта - операция невозможна");
                    return null;
                }
                device.printed.add(printReport("ОТЧЁТ О ЗАКРЫТИИ СМЕНЫ", task));
                JSONObject result = fiscalResult(register("closeShift", task), 0);
                device.shiftState = 0;
                device.receiptNumber = 0;
                return result;
            }
            case "reportX":
                device.printed.add(printReport("X-ОТЧЁТ", task));
                return new JSONObject();
            case "cashIn":
            case "cashOut": {
                if (!ensureShift(task)) return null;
                double sum = task.optDouble("cashSum", 0);
                if ("cashOut".equals(type) && sum > device.cash + 0.004) {
                    error(ERROR_NOT_ENOUGH_MONEY, "Не хватает наличности в денежном ящике");
                    return null;
                }
                device.cash += "cashIn".equals(type) ? sum : -sum;
                device.printed.add(("cashIn".equals(type) ? "ВНЕСЕНИЕ " : "ВЫПЛАТА ") + String.format(java.util.Locale.ROOT, "%.2f", sum));
                return new JSONObject();
            }
            case "sell":
            case "sellReturn":
            case "buy":
            case "buyReturn":
            case "sellCorrection":
            case "buyCorrection":
            case "sellReturnCorrection":
            case "buyReturnCorrection":
                return receipt(type, task);
            case "nonFiscal": {
                StringBuilder sb = new StringBuilder();
                appendItems(sb, task.optJSONArray("items"));
                device.printed.add(sb.toString());
                return new JSONObject();
            }
            case "getFnStatus": {
                JSONObject warnings = new JSONObject()
                        .put("criticalError", false).put("memoryOverflow", false).put("resourceExhausted", false)
                        .put("ofdTimeout", false).put("needReplacement", false);
                return new JSONObject().put("fnStatus", new JSONObject()
                        .put("fiscalDocumentNumber", device.lastDocumentNumber)
                        .put("fiscalReceiptNumber", device.receiptNumber)
                        .put("warnings", warnings));
            }
            case "getShiftStatus": {
                int state = currentShiftState();
                return new JSONObject().put("shiftStatus", new JSONObject()
                        .put("state", state == 0 ? "closed" : state == 1 ? "opened" : "expired")
                        .put("number", device.shiftNumber));
            }
            case "getFnDocument": {
                JSONObject tlv = device.archive.get(task.optLong("fiscalDocumentNumber"));
                if (tlv == null) {
                    error(ERROR_DOCUMENT_NOT_FOUND, "Документ не найден в ФН");
                    return null;
                }
                return new JSONObject().put("documentTLV", tlv);
            }
            case "printFnDocument": {
                JSONObject tlv = device.archive.get(task.optLong("fiscalDocumentNumber"));
                if (tlv == null) {
                    error(ERROR_DOCUMENT_NOT_FOUND, "Документ не найден в ФН");
                    return null;
                }
                device.printed.add("КОПИЯ " + tlv);
                return new JSONObject();
            }
            case "beginMarkingCodeValidation": {
                JSONObject imc = task.optJSONObject("params");
                if (imc == null || imc.optString("imc").isEmpty()) {
                    error(ERROR_INVALID_PARAM, "Не передан код маркировки");
                    return null;
                }
                pendingImc = imc.optString("imc");
                return new JSONObject();
            }
            case "getMarkingCodeValidationStatus": {
                if (pendingImc == null) {
                    error(ERROR_INVALID_PARAM, "Проверка кода маркировки не начата");
                    return null;
                }
                JSONObject check = new JSONObject().put("imcCheckFlag", true).put("imcCheckResult", true)
                        .put("imcStatusInfo", true).put("imcEstimatedStatusCorrect", true).put("ecrStandAloneFlag", false);
                return new JSONObject().put("ready", true).put("sentImcRequest", true)
                        .put("onlineValidation", new JSONObject().put("imcType", "auto")
                                .put("imcModeProcessing", 0).put("itemInfoCheckResult", check));
            }
            default:
                error(ERROR_NOT_SUPPORTED, "Задание не поддерживается: " + type);
                return null;
        }
    }

    private JSONObject openShift(JSONObject task) throws JSONException {
        device.shiftState = 1;
        device.shiftOpenedAt = System.currentTimeMillis();
        device.shiftNumber++;
        device.receiptNumber = 0;
        device.printed.add("ОТЧЁТ ОБ ОТКРЫТИИ СМЕНЫ " + device.shiftNumber + " " + operatorOf(task));
        return fiscalResult(register("openShift", task), 0);
    }

    /** The shift must be open and not expired; a closed one is opened, as the device does. */
    private boolean ensureShift(JSONObject task) throws JSONException {
        int state = currentShiftState();
        if (state == 2) {
            error(ERROR_SHIFT_EXPIRED, "Смена превысила 24 часа");
            return false;
        }
        if (state == 0) {
            openShift(task);
        }
        return true;
    }

    private JSONObject receipt(String type, JSONObject task) throws JSONException {
        if (!ensureShift(task)) return null;
        JSONArray items = task.optJSONArray("items");
        double sum = 0;
        StringBuilder paper = new StringBuilder("ЧЕК " + type + "\n");
        appendItems(paper, task.optJSONArray("preItems"));
        JSONObject userAttribute = null;
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if ("position".equals(item.optString("type"))) {
                double amount = item.optDouble("amount", 0);
                double expected = item.optDouble("price", 0) * item.optDouble("quantity", 0);
                if (Math.abs(expected - amount) > 0.01 + item.optDouble("infoDiscountAmount", 0)) {
                    error(ERROR_INVALID_PARAM, "Сумма позиции не равна цене на количество: " + item.optString("name"));
                    return null;
                }
                sum += amount;
                paper.append(item.optString("name")).append(' ').append(item.optDouble("quantity"))
                        .append(" x ").append(item.optDouble("price")).append(" = ").append(amount).append('\n');
            } else if ("userAttribute".equals(item.optString("type"))) {
                userAttribute = new JSONObject().put("1085", item.optString("name")).put("1086", item.optString("value"));
            } else {
                appendItems(paper, new JSONArray().put(item));
            }
        }
        double total = task.has("total") ? task.getDouble("total") : sum;
        if (Math.abs(total - sum) > 0.01) {
            error(ERROR_INVALID_PARAM, "Итог чека не равен сумме позиций");
            return null;
        }
        double paid = 0;
        double cashPaid = 0;
        JSONArray payments = task.optJSONArray("payments");
        for (int i = 0; payments != null && i < payments.length(); i++) {
            JSONObject payment = payments.getJSONObject(i);
            paid += payment.optDouble("sum", 0);
            if ("cash".equals(payment.optString("type"))) cashPaid += payment.optDouble("sum", 0);
            paper.append(payment.optString("type")).append(' ').append(payment.optDouble("sum")).append('\n');
        }
        if (paid + 0.004 < total) {
            error(ERROR_PAYMENT_LESS_THAN_TOTAL, "Сумма оплаты меньше итога чека");
            return null;
        }
        double cashIn = Math.max(0, total - (paid - cashPaid));
        boolean income = type.equals("sell") || type.equals("buyReturn") || type.equals("sellCorrection") || type.equals("buyReturnCorrection");
        if (!income && cashIn > device.cash + 0.004) {
            error(ERROR_NOT_ENOUGH_MONEY, "Не хватает наличности в денежном ящике");
            return null;
        }
        device.cash += income ? cashIn : -cashIn;
        device.receiptNumber++;
        JSONObject tlv = register("receipt", task);
        tlv.put("1020", total);
        if (userAttribute != null) {
            tlv.put("1084", userAttribute);
        }
        paper.append("ИТОГ ").append(total);
        if (!task.optBoolean("electronically")) {
            device.printed.add(paper.toString());
        }
        return fiscalResult(tlv, total);
    }

    /** Writes a fiscal document into the FN archive and gives its TLV view. */
    private JSONObject register(String fiscalDocumentType, JSONObject task) throws JSONException {
        long number = ++device.lastDocumentNumber;
        JSONObject tlv = new JSONObject()
                .put("fiscalDocumentType", fiscalDocumentType)
                .put("1040", number)
                .put("1038", device.shiftNumber)
                .put("1031", 0)
                .put("1021", operatorOf(task));
        device.archive.put(number, tlv);
        return tlv;
    }

    private JSONObject fiscalResult(JSONObject tlv, double total) throws JSONException {
        return new JSONObject().put("fiscalParams", new JSONObject()
                .put("fiscalDocumentNumber", tlv.getLong("1040"))
                .put("fiscalReceiptNumber", device.receiptNumber)
                .put("shiftNumber", device.shiftNumber)
                .put("total", total)
                .put("fnNumber", "9999078900000001")
                .put("fnsUrl", "www.nalog.gov.ru"));
    }

    private String printReport(String title, JSONObject task) {
        StringBuilder sb = new StringBuilder(title).append(" № ").append(device.shiftNumber).append('\n');
        appendItems(sb, task.optJSONArray("preItems"));
        sb.append("НАЛИЧНЫХ В КАССЕ ").append(String.format(java.util.Locale.ROOT, "%.2f", device.cash)).append('\n');
        sb.append(operatorOf(task));
        return sb.toString();
    }

    private static String operatorOf(JSONObject task) {
        JSONObject operator = task.optJSONObject("operator");
        return operator == null ? "" : operator.optString("name");
    }

    private static void appendItems(StringBuilder sb, JSONArray items) {
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) continue;
            if ("barcode".equals(item.optString("type"))) {
                sb.append("[").append(item.optString("barcodeType")).append(' ').append(item.optString("barcode")).append("]\n");
            } else if (item.has("text")) {
                sb.append(item.optString("text")).append('\n');
            }
        }
    }
}
