// Stand-in for the Multisoft fiscal core app (package com.multisoft.drivers.fiscalcore, service
// IFiscalCore), which is not here: a bound service that keeps a simulated fiscal register
// (options, registrations, shift, open receipt, printed documents) in memory.
package com.multisoft.drivers.fiscalcore;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FiscalCoreService extends Service {

    /** Day (shift) states. */
    public static final int DAY_CLOSED = 0;
    public static final int DAY_OPEN = 1;
    /** Receipt states: 2 means no receipt is open. */
    public static final int REC_ITEMS = 1;
    public static final int REC_IDLE = 2;
    public static final int REC_TOTAL = 3;
    /** Error codes reported through IExceptionCallback. */
    public static final int ERR_STATE = 1;
    public static final int ERR_DAY = 3;
    public static final int ERR_PAYMENT = 4;
    /** Extended code with ERR_DAY: the shift is older than 24 hours. */
    public static final int EXT_DAY_EXPIRED = 3;

    /** A printed document. */
    public static class Document {
        public int number;
        public int recType;
        public String cashier;
        public final List<String> lines = new ArrayList<>();
        public final List<String> items = new ArrayList<>();
        public final Map<Integer, String> tags = new HashMap<>();
        public BigDecimal total = BigDecimal.ZERO;
        public BigDecimal paid = BigDecimal.ZERO;
        public String clientAddress;
    }

    private static final Core CORE = new Core();

    /** The core every binding gets; it lives as long as the process, like the real service. */
    public static Core core() {
        return CORE;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return CORE;
    }

    public static class Core extends IFiscalCore.Stub {
        private final Map<String, Object> options = new HashMap<>();
        private final List<Map<Integer, String>> registrations = new ArrayList<>();
        private final List<Document> documents = new ArrayList<>();
        private int fnState = 1;
        private int dayState = DAY_CLOSED;
        private long dayOpenedAt;
        private int shiftNumber;
        private int recState = REC_IDLE;
        private Document current;
        private String userName;
        private String cashierTaxId;
        private int itemTax;
        private final Map<Integer, String> pendingTags = new HashMap<>();
        private String pendingMark;
        private boolean printForm = true;

        public synchronized List<Document> getDocuments() {
            return new ArrayList<>(documents);
        }

        /** Moves the shift start back, as if the shift had been open that long. */
        public synchronized void ageShift(long millis) {
            dayOpenedAt -= millis;
        }

        private static void fail(IExceptionCallback cb, int error, String text) throws RemoteException {
            fail(cb, error, 0, text);
        }

        private static void fail(IExceptionCallback cb, int error, int extended, String text) throws RemoteException {
            if (cb != null) {
                cb.HandleException(error, text, extended, text);
            }
        }

        private boolean dayExpired() {
            return dayState == DAY_OPEN && System.currentTimeMillis() - dayOpenedAt > 24L * 3600 * 1000;
        }

        private void store(Document document) {
            document.number = documents.size() + 1;
            documents.add(document);
        }

        private String option(String key) {
            Object value = options.get(key);
            return value == null ? "" : value.toString();
        }

        private int intOption(String key) {
            Object value = options.get(key);
            return value instanceof Integer ? (Integer) value : 0;
        }

        // --- shift ---

        @Override
        public synchronized void OpenDay(String userName, IExceptionCallback cb) throws RemoteException {
            if (dayState == DAY_OPEN) {
                fail(cb, ERR_DAY, "Смена уже открыта");
                return;
            }
            dayState = DAY_OPEN;
            dayOpenedAt = System.currentTimeMillis();
            shiftNumber++;
            Document d = new Document();
            d.cashier = userName;
            d.lines.add("ОТЧЁТ ОБ ОТКРЫТИИ СМЕНЫ " + shiftNumber);
            store(d);
        }

        @Override
        public synchronized void CloseDay(String userName, IExceptionCallback cb) throws RemoteException {
            if (dayState != DAY_OPEN) {
                fail(cb, ERR_DAY, "Смена закрыта");
                return;
            }
            if (recState != REC_IDLE) {
                fail(cb, ERR_STATE, "Открыт чек");
                return;
            }
            dayState = DAY_CLOSED;
            Document d = new Document();
            d.cashier = userName;
            d.lines.add("ОТЧЁТ О ЗАКРЫТИИ СМЕНЫ " + shiftNumber);
            store(d);
        }

        @Override
        public synchronized int GetDayState(IExceptionCallback cb) {
            return dayState;
        }

        @Override
        public synchronized void PrintXReport(IExceptionCallback cb) throws RemoteException {
            if (recState != REC_IDLE) {
                fail(cb, ERR_STATE, "Открыт чек");
                return;
            }
            Document d = new Document();
            d.cashier = userName;
            d.lines.add("X-ОТЧЁТ");
            store(d);
        }

        @Override
        public synchronized void SetDayCloseAutoPayOut(boolean autoPayOut, IExceptionCallback cb) {
            options.put("dayCloseAutoPayOut", autoPayOut);
        }

        // --- receipt ---

        @Override
        public synchronized void OpenRec(int recType, IExceptionCallback cb) throws RemoteException {
            if (recState != REC_IDLE) {
                fail(cb, ERR_STATE, "Чек уже открыт");
                return;
            }
            boolean fiscal = recType != 9;
            if (fiscal && dayState != DAY_OPEN) {
                fail(cb, ERR_DAY, "Смена закрыта");
                return;
            }
            if (fiscal && dayExpired()) {
                fail(cb, ERR_DAY, EXT_DAY_EXPIRED, "Смена превысила 24 часа");
                return;
            }
            current = new Document();
            current.recType = recType;
            current.cashier = userName;
            recState = REC_ITEMS;
        }

        @Override
        public synchronized int GetRecState(IExceptionCallback cb) {
            return recState;
        }

        @Override
        public synchronized int GetRecType(IExceptionCallback cb) {
            return current != null ? current.recType : 0;
        }

        @Override
        public synchronized void PrintLine(int flags, String text, IExceptionCallback cb) {
            if (current != null) {
                current.lines.add(text);
            } else {
                // text outside a document goes to a document of its own
                Document d = new Document();
                d.recType = 9;
                d.lines.add(text);
                store(d);
            }
        }

        @Override
        public synchronized void PrintQRCode(String data, int size, IExceptionCallback cb) {
            PrintLine(0, "[QR] " + data, cb);
        }

        @Override
        public synchronized void PrintRecItem(String quantity, String price, String name, String article, IExceptionCallback cb) throws RemoteException {
            if (current == null || recState != REC_ITEMS) {
                fail(cb, ERR_STATE, "Чек не открыт");
                return;
            }
            BigDecimal sum;
            try {
                sum = new BigDecimal(quantity).multiply(new BigDecimal(price)).setScale(2, BigDecimal.ROUND_HALF_UP);
            } catch (NumberFormatException e) {
                fail(cb, ERR_STATE, "Неверное число: " + quantity + " x " + price);
                return;
            }
            current.total = current.total.add(sum);
            current.items.add(name + " " + quantity + " x " + price + " = " + sum.toPlainString() + " НДС" + itemTax);
            current.tags.putAll(pendingTags);
            pendingTags.clear();
        }

        @Override
        public synchronized void PrintRecTotal(IExceptionCallback cb) throws RemoteException {
            if (current == null || recState != REC_ITEMS) {
                fail(cb, ERR_STATE, "Чек не открыт");
                return;
            }
            recState = REC_TOTAL;
        }

        @Override
        public synchronized void PrintRecItemPay(int payType, String amount, String description, IExceptionCallback cb) throws RemoteException {
            if (current == null || recState != REC_TOTAL) {
                fail(cb, ERR_STATE, "Нет итога чека");
                return;
            }
            current.paid = current.paid.add(new BigDecimal(amount));
            current.lines.add(description + " " + amount);
        }

        @Override
        public synchronized void CloseRec(IExceptionCallback cb) throws RemoteException {
            if (current == null) {
                fail(cb, ERR_STATE, "Чек не открыт");
                return;
            }
            boolean fiscal = current.recType != 9 && current.recType != 19;
            if (fiscal && current.paid.compareTo(current.total) < 0) {
                fail(cb, ERR_PAYMENT, "Оплата меньше суммы чека");
                return;
            }
            store(current);
            current = null;
            recState = REC_IDLE;
        }

        @Override
        public synchronized void RecVoid(IExceptionCallback cb) {
            current = null;
            recState = REC_IDLE;
            pendingTags.clear();
        }

        @Override
        public synchronized void FNMakeCorrectionRec(int recType, String cash, String electronic, String advance, String credit,
                                                     String other, int taxation, int correctionType, String reason,
                                                     String documentDate, String documentNumber, IExceptionCallback cb) throws RemoteException {
            if (current == null || current.recType != 19) {
                fail(cb, ERR_STATE, "Чек коррекции не открыт");
                return;
            }
            current.total = new BigDecimal(cash).add(new BigDecimal(electronic)).add(new BigDecimal(advance))
                    .add(new BigDecimal(credit)).add(new BigDecimal(other));
            current.paid = current.total;
            current.lines.add("КОРРЕКЦИЯ " + recType + " " + reason + " " + documentDate + " № " + documentNumber);
        }

        @Override
        public synchronized void AddCorrectionRecItem1_1(int correctionType, String correctionDate, String correctionNumber, IExceptionCallback cb) {
            pendingTags.put(1173, String.valueOf(correctionType));
            pendingTags.put(1178, correctionDate);
            pendingTags.put(1179, correctionNumber);
            if (current != null) {
                current.tags.putAll(pendingTags);
                pendingTags.clear();
            }
        }

        @Override
        public synchronized void OpenDrawer(IExceptionCallback cb) {
            options.put("drawerOpened", ((Integer) options.getOrDefault("drawerOpened", 0)) + 1);
        }

        @Override
        public synchronized void SetUserName(String userName, IExceptionCallback cb) {
            this.userName = userName;
        }

        @Override
        public synchronized void SetCashierTaxId(String taxId, IExceptionCallback cb) {
            this.cashierTaxId = taxId;
        }

        @Override
        public synchronized void SendClientAddress(String address, IExceptionCallback cb) {
            if (current != null) current.clientAddress = address;
        }

        @Override
        public synchronized void ForcePrintForm(boolean printForm, IExceptionCallback cb) {
            this.printForm = printForm;
        }

        @Override
        public synchronized void SetItemTaxes(int taxNum, IExceptionCallback cb) {
            this.itemTax = taxNum;
        }

        @Override
        public synchronized void SetShowTaxes(boolean showTaxes, IExceptionCallback cb) {
            options.put("showTaxes", showTaxes);
        }

        @Override
        public synchronized void SetTagAttribute(int tag, String value, IExceptionCallback cb) {
            pendingTags.put(tag, value);
        }

        @Override
        public synchronized void SetSTLVTagAttribute(int tag, int[] tags, String[] values, IExceptionCallback cb) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < tags.length; i++) {
                sb.append(tags[i]).append('=').append(values[i]).append(';');
            }
            pendingTags.put(tag, sb.toString());
        }

        @Override
        public synchronized void SetTaxationUsing(int taxation, IExceptionCallback cb) {
            options.put("taxationUsing", taxation);
        }

        // --- marking codes ---

        @Override
        public synchronized void SendMarkupCodeFnCheck(String markupCode, int planStatus, int quantityMode, int uom, IExceptionCallback cb) {
            pendingMark = markupCode;
        }

        @Override
        public synchronized void SendMarkupCodeOismCheck(int codeMode, int estimatedStatus, String quantity, String uom,
                                                         String quantityNum, String quantityDenom, IExceptionCallback cb) throws RemoteException {
            if (pendingMark == null) {
                fail(cb, ERR_STATE, "Код маркировки не передан");
            }
        }

        @Override
        public synchronized void GetMarkupCodeOismResult(IExceptionCallback cb, IOismResultCallback resultCallback) throws RemoteException {
            if (pendingMark == null) {
                fail(cb, ERR_STATE, "Нет проверки кода маркировки");
                return;
            }
            String now = new SimpleDateFormat("dd.MM.yyyy H:mm:ss", Locale.ROOT).format(new Date());
            // checkResult 15: code checked by the FN and by the OISM, both positive
            resultCallback.OismResult(15, 0, now, "0", "1", "", "", "");
        }

        @Override
        public synchronized void SaveMarkupCodeCheckResult(boolean accept, IExceptionCallback cb) {
            pendingMark = null;
        }

        // --- settings and registration ---

        @Override
        public boolean IsReady() {
            return true;
        }

        @Override
        public synchronized void SetCutType(int cutType, IExceptionCallback cb) {
            options.put("cutType", cutType);
        }

        @Override
        public synchronized void SetHeaderLines(List<String> lines, IExceptionCallback cb) {
            options.put("header", new ArrayList<>(lines));
        }

        @Override
        public synchronized void SetTrailerLines(List<String> lines, IExceptionCallback cb) {
            options.put("trailer", new ArrayList<>(lines));
        }

        @Override
        public synchronized void SaveOptions(IExceptionCallback cb) {
            options.put("saved", true);
        }

        @Override
        public synchronized void FNResetDebug(IExceptionCallback cb) {
            registrations.clear();
            fnState = 1;
        }

        @Override
        public synchronized int FNGetState(IExceptionCallback cb) {
            return fnState;
        }

        @Override
        public synchronized int FNGetWarningFlags(IExceptionCallback cb) {
            return 0;
        }

        @Override
        public synchronized int OFDGetFirstQueuedDocNumber(IExceptionCallback cb) {
            return 0;
        }

        @Override
        public synchronized void CloseFiscalMode(IExceptionCallback cb) throws RemoteException {
            if (dayState == DAY_OPEN) {
                fail(cb, ERR_DAY, "Смена открыта");
                return;
            }
            fnState = 7;
        }

        private void register(String userName, String taxId, String regNum, int taxation, int opMode, IExceptionCallback cb,
                              boolean correction) throws RemoteException {
            if (dayState == DAY_OPEN) {
                fail(cb, ERR_DAY, "Смена открыта");
                return;
            }
            if (correction == registrations.isEmpty()) {
                fail(cb, ERR_STATE, correction ? "ККТ не зарегистрирована" : "ККТ уже зарегистрирована");
                return;
            }
            Map<Integer, String> reg = new HashMap<>(pendingTags);
            pendingTags.clear();
            reg.put(1018, taxId);
            reg.put(1037, regNum);
            reg.put(1062, String.valueOf(taxation));
            reg.put(-1, String.valueOf(opMode));
            registrations.add(reg);
            options.put("taxId", taxId);
            options.put("regNum", regNum);
            options.put("taxation", taxation);
            fnState = 3;
            Document d = new Document();
            d.cashier = userName;
            d.lines.add(correction ? "ОТЧЁТ ОБ ИЗМЕНЕНИИ ПАРАМЕТРОВ РЕГИСТРАЦИИ" : "ОТЧЁТ О РЕГИСТРАЦИИ");
            store(d);
        }

        private void flags(boolean gambling, boolean lottery) {
            pendingTags.put(1193, gambling ? "1" : "0");
            pendingTags.put(1126, lottery ? "1" : "0");
        }

        @Override
        public synchronized void Register(String userName, String taxId, String regNum, int taxation, int opMode, boolean gambling,
                                          boolean lottery, int agentTag, IExceptionCallback cb) throws RemoteException {
            flags(gambling, lottery);
            options.put("agentTag", agentTag);
            register(userName, taxId, regNum, taxation, opMode, cb, false);
        }

        @Override
        public synchronized void Register1_1(String userName, String taxId, String regNum, int taxation, int opMode, boolean gambling,
                                             boolean lottery, int agentTag, IExceptionCallback cb) throws RemoteException {
            Register(userName, taxId, regNum, taxation, opMode, gambling, lottery, agentTag, cb);
        }

        @Override
        public synchronized void Register1_2(String userName, String taxId, String regNum, int taxation, int opMode, boolean gambling,
                                             boolean lottery, boolean excise, boolean marking, boolean lombard, boolean insurance,
                                             IExceptionCallback cb) throws RemoteException {
            flags(gambling, lottery);
            pendingTags.put(1207, excise ? "1" : "0");
            register(userName, taxId, regNum, taxation, opMode, cb, false);
        }

        @Override
        public synchronized void CorrectRegistration(int reason, String userName, String taxId, String regNum, int taxation, int opMode,
                                                     boolean gambling, boolean lottery, int agentTag, IExceptionCallback cb) throws RemoteException {
            flags(gambling, lottery);
            options.put("agentTag", agentTag);
            register(userName, taxId, regNum, taxation, opMode, cb, true);
        }

        @Override
        public synchronized void CorrectRegistration1_1(int regParamsChange, String userName, String taxId, String regNum, int taxation,
                                                        int opMode, boolean gambling, boolean lottery, int agentTag, IExceptionCallback cb) throws RemoteException {
            CorrectRegistration(regParamsChange, userName, taxId, regNum, taxation, opMode, gambling, lottery, agentTag, cb);
        }

        @Override
        public synchronized void CorrectRegistration1_2(int regParamsChange, String userName, String taxId, String regNum, int taxation,
                                                        int opMode, boolean gambling, boolean lottery, boolean excise, boolean marking,
                                                        boolean lombard, boolean insurance, IExceptionCallback cb) throws RemoteException {
            flags(gambling, lottery);
            pendingTags.put(1207, excise ? "1" : "0");
            register(userName, taxId, regNum, taxation, opMode, cb, true);
        }

        @Override
        public synchronized int FNGetRegistrationsMade(IExceptionCallback cb) {
            return registrations.size();
        }

        @Override
        public synchronized int FNGetOpModeByNum(int registrationNum, IExceptionCallback cb) throws RemoteException {
            if (registrationNum < 1 || registrationNum > registrations.size()) {
                fail(cb, ERR_STATE, "Нет регистрации " + registrationNum);
                return 0;
            }
            return Integer.parseInt(registrations.get(registrationNum - 1).get(-1));
        }

        @Override
        public synchronized String GetRegistrationParameter(int registrationNum, int tag, IExceptionCallback cb) throws RemoteException {
            if (registrationNum < 1 || registrationNum > registrations.size()) {
                fail(cb, ERR_STATE, "Нет регистрации " + registrationNum);
                return null;
            }
            return registrations.get(registrationNum - 1).get(tag);
        }

        @Override public synchronized String GetRegNum(IExceptionCallback cb) { return option("regNum"); }
        @Override public synchronized String GetTaxId(IExceptionCallback cb) { return option("taxId"); }
        @Override public synchronized int GetTaxation(IExceptionCallback cb) { return intOption("taxation"); }
        @Override public synchronized int GetAgentTag(IExceptionCallback cb) { return intOption("agentTag"); }
        @Override public synchronized String GetSerial(IExceptionCallback cb) { return "0000000001"; }
        @Override public synchronized String GetFNSServerAddress(IExceptionCallback cb) { return option("fnsServerAddress"); }
        @Override public synchronized String GetOrgName(IExceptionCallback cb) { return option("orgName"); }
        @Override public synchronized void SetOrgName(String value, IExceptionCallback cb) { options.put("orgName", value); }
        @Override public synchronized String GetOrgAddress(IExceptionCallback cb) { return option("orgAddress"); }
        @Override public synchronized void SetOrgAddress(String value, IExceptionCallback cb) { options.put("orgAddress", value); }
        @Override public synchronized String GetPhysicalAddress(IExceptionCallback cb) { return option("physicalAddress"); }
        @Override public synchronized void SetPhysicalAddress(String value, IExceptionCallback cb) { options.put("physicalAddress", value); }
        @Override public synchronized String GetSenderEmail(IExceptionCallback cb) { return option("senderEmail"); }
        @Override public synchronized void SetSenderEmail(String value, IExceptionCallback cb) { options.put("senderEmail", value); }
        @Override public synchronized String GetVendingSerial(IExceptionCallback cb) { return option("vendingSerial"); }
        @Override public synchronized void SetVendingSerial(String value, IExceptionCallback cb) { options.put("vendingSerial", value); }
        @Override public synchronized String GetTransferOperatorName(IExceptionCallback cb) { return option("toName"); }
        @Override public synchronized void SetTransferOperatorName(String value, IExceptionCallback cb) { options.put("toName", value); }
        @Override public synchronized String GetTransferOperatorTaxId(IExceptionCallback cb) { return option("toTaxId"); }
        @Override public synchronized void SetTransferOperatorTaxId(String value, IExceptionCallback cb) { options.put("toTaxId", value); }
        @Override public synchronized String GetTransferOperatorTelNum(IExceptionCallback cb) { return option("toTelNum"); }
        @Override public synchronized void SetTransferOperatorTelNum(String value, IExceptionCallback cb) { options.put("toTelNum", value); }
        @Override public synchronized String GetTransferOperatorAddress(IExceptionCallback cb) { return option("toAddress"); }
        @Override public synchronized void SetTransferOperatorAddress(String value, IExceptionCallback cb) { options.put("toAddress", value); }
        @Override public synchronized String GetPaymentAgentTelNum(IExceptionCallback cb) { return option("paTelNum"); }
        @Override public synchronized void SetPaymentAgentTelNum(String value, IExceptionCallback cb) { options.put("paTelNum", value); }
        @Override public synchronized String GetPaymentAgentOperation(IExceptionCallback cb) { return option("paOperation"); }
        @Override public synchronized void SetPaymentAgentOperation(String value, IExceptionCallback cb) { options.put("paOperation", value); }
        @Override public synchronized String GetCommissionAgentTelNum(IExceptionCallback cb) { return option("caTelNum"); }
        @Override public synchronized void SetCommissionAgentTelNum(String value, IExceptionCallback cb) { options.put("caTelNum", value); }
        @Override public synchronized String GetContractorTelNum(IExceptionCallback cb) { return option("contractorTelNum"); }
        @Override public synchronized void SetContractorTelNum(String value, IExceptionCallback cb) { options.put("contractorTelNum", value); }
        @Override public synchronized String GetOfdName(IExceptionCallback cb) { return option("ofdName"); }
        @Override public synchronized void SetOfdName(String value, IExceptionCallback cb) { options.put("ofdName", value); }
        @Override public synchronized String GetOfdHost(IExceptionCallback cb) { return option("ofdHost"); }
        @Override public synchronized void SetOfdHost(String value, IExceptionCallback cb) { options.put("ofdHost", value); }
        @Override public synchronized int GetOfdPort(IExceptionCallback cb) { return intOption("ofdPort"); }
        @Override public synchronized void SetOfdPort(int value, IExceptionCallback cb) { options.put("ofdPort", value); }
        @Override public synchronized String GetOfdTaxId(IExceptionCallback cb) { return option("ofdTaxId"); }
        @Override public synchronized void SetOfdTaxId(String value, IExceptionCallback cb) { options.put("ofdTaxId", value); }
        @Override public synchronized String GetOismHost(IExceptionCallback cb) { return option("oismHost"); }
        @Override public synchronized void SetOismHost(String value, IExceptionCallback cb) { options.put("oismHost", value); }
        @Override public synchronized int GetOismPort(IExceptionCallback cb) { return intOption("oismPort"); }
        @Override public synchronized void SetOismPort(int value, IExceptionCallback cb) { options.put("oismPort", value); }
    }
}
