// Stand-in for the SmartSky POS application's payment service (ISmartSkyPos, bound with the action
// "com.elnodex.smartskypos.ISmartSkyPos"), another program on a real device. It runs payments,
// refunds and cancels against a card balance, keeps the day's transactions for reconciliation and
// reports progress through the callbacks.
package ru.evvitra.standin.libs;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.elnodex.smartskyposlib.Currency;
import com.elnodex.smartskyposlib.ISmartSkyPos;
import com.elnodex.smartskyposlib.Operation;
import com.elnodex.smartskyposlib.ReconciliationResult;
import com.elnodex.smartskyposlib.ReportResult;
import com.elnodex.smartskyposlib.ServiceParams;
import com.elnodex.smartskyposlib.ServiceResult;
import com.elnodex.smartskyposlib.State;
import com.elnodex.smartskyposlib.StateCallback;
import com.elnodex.smartskyposlib.Terminal;
import com.elnodex.smartskyposlib.TerminalData;
import com.elnodex.smartskyposlib.TransactionCallback;
import com.elnodex.smartskyposlib.TransactionParams;
import com.elnodex.smartskyposlib.TransactionResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One terminal "00000001" offers payment (type 00), refund (20), cancel (71) and QR payment (42) in
 * roubles (643). A payment within the balance is approved (code 0, rc "00", a new RRN), above it
 * declined (code 4, rc "51", "Недостаточно средств"). A payment waits for a card or a QR; when the
 * buyer pays by QR instead (payByQr), the QR is shown through onQrReading and the payment is a QR
 * payment (type 42). A refund or cancel needs the RRN of an approved payment of this day and at
 * most its remaining amount (else code 1, "Транзакция не найдена"). Reconciliation prints the day's
 * totals and starts a new day. Other calls answer code 2, "Операция не поддерживается".
 */
public class SmartSkyPosService extends Service {

    public static final String TERMINAL_ID = "00000001";
    public static final int CODE_NOT_FOUND = 1;
    public static final int CODE_NOT_SUPPORTED = 2;
    public static final int CODE_DECLINED = 4;

    /** Balance of the card presented, in kopecks; tests may set it. */
    public static volatile long cardBalance = 1_000_00;

    /** The buyer pays the next payment by scanning the terminal's QR instead of presenting a card. */
    public static volatile boolean payByQr;

    private final Map<String, BigDecimal> dayPayments = new LinkedHashMap<>();
    private final List<StateCallback> stateCallbacks = new ArrayList<>();
    private BigDecimal dayRefunds = BigDecimal.ZERO;
    private long nextRrn = 900000000001L;
    private TransactionResult last;

    private final ISmartSkyPos.Stub binder = new ISmartSkyPos.Stub() {
        @Override
        public void registerStateCallback(StateCallback callback) {
            synchronized (stateCallbacks) {
                stateCallbacks.add(callback);
            }
        }

        @Override
        public void unregisterStateCallback(StateCallback callback) {
            synchronized (stateCallbacks) {
                stateCallbacks.remove(callback);
            }
        }

        @Override
        public int getState() {
            return State.READY.getCode();
        }

        @Override
        public TerminalData getTerminalData() {
            Currency rub = new Currency();
            rub.setCurrencyCode("643");
            rub.setCurrencyCaption("руб.");
            ArrayList<Operation> operations = new ArrayList<>();
            String[][] types = {{"00", "Оплата"}, {"20", "Возврат"}, {"71", "Отмена"}, {"42", "Оплата по QR"}};
            for (String[] type : types) {
                Operation operation = new Operation();
                operation.setType(type[0]);
                operation.setName(type[1]);
                ArrayList<Currency> currencies = new ArrayList<>();
                currencies.add(rub);
                operation.setCurrencies(currencies);
                operations.add(operation);
            }
            Terminal terminal = new Terminal();
            terminal.setTerminalId(TERMINAL_ID);
            terminal.setTerminalName("SmartSky");
            terminal.setOperations(operations);
            ArrayList<Terminal> terminals = new ArrayList<>();
            terminals.add(terminal);
            TerminalData data = new TerminalData();
            data.setTerminals(terminals);
            return data;
        }

        @Override
        public TransactionResult payment(TransactionParams params, TransactionCallback callback) throws RemoteException {
            progress(callback, State.QR_AND_CARD_READING, "Приложите карту или оплатите по QR");
            if (payByQr) {
                payByQr = false;
                return qrPayment(params, callback);
            }
            return pay(params, callback, "00");
        }

        @Override
        public TransactionResult qrPayment(TransactionParams params, TransactionCallback callback) throws RemoteException {
            if (callback != null && params != null) {
                callback.onQrReading("https://qr.nspk.ru/" + TERMINAL_ID + "?sum=" + params.getAmount());
            }
            return pay(params, callback, "42");
        }

        @Override
        public TransactionResult refund(TransactionParams params, TransactionCallback callback) throws RemoteException {
            return giveBack(params, callback, "20");
        }

        @Override
        public TransactionResult cancel(TransactionParams params, TransactionCallback callback) throws RemoteException {
            return giveBack(params, callback, "71");
        }

        @Override
        public TransactionResult qrRefund(TransactionParams params, TransactionCallback callback) throws RemoteException {
            return giveBack(params, callback, "20");
        }

        @Override
        public TransactionResult preAuth(TransactionParams params, TransactionCallback callback) {
            return notSupported();
        }

        @Override
        public TransactionResult preAuthConfirm(TransactionParams params, TransactionCallback callback) {
            return notSupported();
        }

        @Override
        public TransactionResult ecomPayment(TransactionParams params, TransactionCallback callback) {
            return notSupported();
        }

        @Override
        public TransactionResult b2cCardTransfer(TransactionParams params, TransactionCallback callback) {
            return notSupported();
        }

        @Override
        public TransactionResult cancelLast() throws RemoteException {
            synchronized (SmartSkyPosService.this) {
                if (last == null || !"00".equals(last.getRc())) {
                    return notFound();
                }
                return giveBack(new TransactionParams(dayPayments.get(last.getRrn()), last.getRrn()), null, "71");
            }
        }

        @Override
        public TransactionResult getTransaction(TransactionParams params) {
            synchronized (SmartSkyPosService.this) {
                return last != null && params != null && last.getRrn() != null && last.getRrn().equals(params.getRrn()) ? last : notFound();
            }
        }

        @Override
        public TransactionResult getLastTransaction(TransactionParams params) {
            synchronized (SmartSkyPosService.this) {
                return last != null ? last : notFound();
            }
        }

        @Override
        public ServiceResult initialization() {
            return serviceResult(0, "Инициализация выполнена");
        }

        @Override
        public ServiceResult activation() {
            return serviceResult(0, "Терминал активирован");
        }

        @Override
        public ServiceResult testHostConnection(ServiceParams params) {
            return serviceResult(0, "Связь с хостом есть");
        }

        @Override
        public boolean cancelCardReading() {
            return false;
        }

        @Override
        public ServiceResult serviceMenu() {
            return serviceResult(CODE_NOT_SUPPORTED, "Операция не поддерживается");
        }

        @Override
        public ReportResult fullReport() {
            return report();
        }

        @Override
        public ReportResult report() {
            ReportResult result = new ReportResult();
            result.setCode(0);
            result.setSlip(totals());
            return result;
        }

        @Override
        public ReconciliationResult reconciliation() {
            synchronized (SmartSkyPosService.this) {
                ReconciliationResult result = new ReconciliationResult();
                result.setCode(0);
                result.setRrn(String.format(Locale.ROOT, "%012d", nextRrn++));
                result.setSlip("СВЕРКА ИТОГОВ\n" + totals());
                dayPayments.clear();
                dayRefunds = BigDecimal.ZERO;
                return result;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private synchronized TransactionResult pay(TransactionParams params, TransactionCallback callback, String type) throws RemoteException {
        progress(callback, State.CARD_READING, "Приложите карту");
        progress(callback, State.DATA_EXCHANGE, "Связь с банком");
        BigDecimal amount = params != null ? params.getAmount() : null;
        TransactionResult result = new TransactionResult();
        result.setType(type);
        if (amount == null || amount.signum() <= 0) {
            result.setCode(3);
            result.setMessage("Неверная сумма");
            return result;
        }
        long kopecks = amount.movePointRight(2).longValueExact();
        if (kopecks > cardBalance) {
            result.setCode(CODE_DECLINED);
            result.setRc("51");
            result.setMessage("Недостаточно средств");
            result.setSlip("ОТКАЗ\n" + amount.toPlainString() + " руб.");
        } else {
            cardBalance -= kopecks;
            String rrn = String.format(Locale.ROOT, "%012d", nextRrn++);
            dayPayments.put(rrn, amount);
            result.setCode(0);
            result.setRc("00");
            result.setRrn(rrn);
            result.setMessage("Одобрено");
            result.setSlip("ОПЛАТА\n" + amount.toPlainString() + " руб.\nRRN " + rrn);
        }
        progress(callback, State.READY, "Готов");
        last = result;
        return result;
    }

    private synchronized TransactionResult giveBack(TransactionParams params, TransactionCallback callback, String type) throws RemoteException {
        BigDecimal amount = params != null ? params.getAmount() : null;
        BigDecimal paid = params != null && params.getRrn() != null ? dayPayments.get(params.getRrn()) : null;
        if (paid == null || amount == null || amount.signum() <= 0 || amount.compareTo(paid) > 0) {
            return notFound();
        }
        progress(callback, State.DATA_EXCHANGE, "Связь с банком");
        dayPayments.put(params.getRrn(), paid.subtract(amount));
        dayRefunds = dayRefunds.add(amount);
        cardBalance += amount.movePointRight(2).longValueExact();
        TransactionResult result = new TransactionResult();
        result.setType(type);
        result.setCode(0);
        result.setRc("00");
        result.setRrn(String.format(Locale.ROOT, "%012d", nextRrn++));
        result.setMessage("Одобрено");
        result.setSlip(("71".equals(type) ? "ОТМЕНА" : "ВОЗВРАТ") + "\n" + amount.toPlainString() + " руб.");
        progress(callback, State.READY, "Готов");
        last = result;
        return result;
    }

    private String totals() {
        BigDecimal payments = BigDecimal.ZERO;
        for (BigDecimal amount : dayPayments.values()) {
            payments = payments.add(amount);
        }
        return "ОПЛАТЫ " + payments.add(dayRefunds).toPlainString() + "\nВОЗВРАТЫ " + dayRefunds.toPlainString();
    }

    private void progress(TransactionCallback callback, State state, String message) throws RemoteException {
        if (callback != null) {
            callback.onStateChanged(state.getCode(), message);
        }
        synchronized (stateCallbacks) {
            for (StateCallback stateCallback : stateCallbacks) {
                stateCallback.onStateChanged(state.getCode(), message);
            }
        }
    }

    private static TransactionResult notFound() {
        TransactionResult result = new TransactionResult();
        result.setCode(CODE_NOT_FOUND);
        result.setMessage("Транзакция не найдена");
        return result;
    }

    private static TransactionResult notSupported() {
        TransactionResult result = new TransactionResult();
        result.setCode(CODE_NOT_SUPPORTED);
        result.setMessage("Операция не поддерживается");
        return result;
    }

    private static ServiceResult serviceResult(int code, String message) {
        ServiceResult result = new ServiceResult();
        result.setCode(code);
        result.setMessage(message);
        return result;
    }
}
