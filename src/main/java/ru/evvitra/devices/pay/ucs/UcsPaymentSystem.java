/*
 * Runs card sales, refunds and day closing on a UCS payment terminal over TCP, and turns the
 * terminal's replies into PayCallback events. Each operation method stores the PayContext, clears
 * the receipt buffer, sends one request, sets the client state to PROCESS or PROCESS_SHIFT and
 * resets the retry counter. Replies arrive in the anonymous UcsTcpClient.Callback, which reports
 * progress and errors and sets lastResultSuccess. It reports success only once the last receipt
 * line has arrived. The reference number of the last approved transaction is kept in
 * SharedPreferences so that a timed-out payment can be looked up again. setCallback must be called
 * before any operation; if a reply arrives with no callback set, the connection is closed.
 */
package ru.evvitra.devices.pay.ucs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.exceptions.PayException;
import ru.evvitra.devices.pay.PayCallback;
import ru.evvitra.devices.pay.PayContext;
import ru.evvitra.devices.pay.PaymentSystem;

import timber.log.Timber;

public class UcsPaymentSystem extends PaymentSystem {

    /**
     * Preference key for the reference number of the last approved authorization, which onTimeout
     * reads to build a transaction lookup.
     */
    private static final String LAST_RECEIPT_NUMBER = "LAST_RECEIPT_NUMBER";
    private static final String PREF_FILE_NAME = "ucs_pref";

    private Context context;
    private final UcsTcpClient ucsTcpClient;
    private final UcsSettings settings;
    final StringBuilder checkBuilder = new StringBuilder();
    private final SharedPreferences mPrefs;

    private PayCallback callbackWrapper = null;
    private PayContext payContext = null;
    /**
     * Set to true by an approved authorization or a day-close reply and set to false on every
     * error path; only read when the last receipt line arrives.
     */
    private boolean lastResultSuccess = false;
    /**
     * Counts timeouts during a payment or refund; every operation start sets it back to zero.
     */
    private int retryCount = 0;

    public UcsPaymentSystem(Context context, UcsSettings settings, UcsCallback ucsCallback) {
        this.context = context;
        this.settings = settings;
        // A private preferences file, so the stored reference number is still there after the app
        // restarts.
        mPrefs = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        ucsTcpClient = new UcsTcpClient(settings, new UcsTcpClient.Callback() {
            @Override
            public void onNewMessage(EftPosMessage message) {
                // With no callback set, a reply cannot be delivered, so the operation is treated
                // as failed and the connection is shut down.
                if (callbackWrapper == null) {
                    onError();
                    UcsPaymentSystem.this.close();
                    return;
                }
                if (message instanceof EftPosMessage.UnknownMessage) {
                    Timber.e("Unknown EftPos message! messageCode:" + message.messageCode);
                    return;
                }
                // These messages only show that the terminal is alive, so they just restart the
                // timeout.
                if (message instanceof EftPosMessage.LoginRes || message instanceof EftPosMessage.Hold) {
                    ucsTcpClient.resetTimeoutTask();
                    return;
                }
                if (message instanceof EftPosMessage.InitialResponseOk) {
                    ucsTcpClient.resetTimeoutTask();
                    callbackWrapper.onStatusChange(payContext, "Начало операции", ucsTcpClient.getTimeout(), false);

                } else if (message instanceof EftPosMessage.PinEntryRequired) {
                    ucsTcpClient.resetTimeoutTask();
                    callbackWrapper.onStatusChange(payContext, "Требуется ввод пин-кода", ucsTcpClient.getTimeout(), false);

                } else if (message instanceof EftPosMessage.OnlineAuthorisationRequired) {
                    ucsTcpClient.resetTimeoutTask();
                    callbackWrapper.onStatusChange(payContext, "Требуется онлайн авторизация", ucsTcpClient.getTimeout(), false);

                } else if (message instanceof EftPosMessage.BreakRes) {
                    final EftPosMessage.BreakRes breakRes = (EftPosMessage.BreakRes) message;
                    // A break reply that was not successful is ignored, and the operation keeps
                    // waiting for its result.
                    if (breakRes.isSuccess) {
                        ucsTcpClient.setState(UcsTcpClient.State.VOID);
                        callbackWrapper.onError(payContext, new PayException("Отменено кассиром"));
                        lastResultSuccess = false;
                    }

                } else if (message instanceof EftPosMessage.InitialResponseError) {
                    ucsTcpClient.setState(UcsTcpClient.State.VOID);
                    callbackWrapper.onError(payContext, new PayException("requires Login first"));
                    lastResultSuccess = false;

                } else if (message instanceof EftPosMessage.Error) {
                    final EftPosMessage.Error errorMessage = (EftPosMessage.Error) message;
                    final String errorCode = errorMessage.errorCode;
                    ucsTcpClient.setState(UcsTcpClient.State.VOID);
                    lastResultSuccess = false;

                    // On error code "06" the terminal's own id from the message replaces the
                    // configured one, and the corrected settings go to UcsCallback; the current
                    // operation still fails, and the cashier has to send it again.
                    if (errorCode.equals("06")) {
                        settings.terminalId = message.tid;
                        callbackWrapper.onError(payContext,
                            new PayException("Неверно указан номер терминала. Значение подставлено автоматически. Повторите запрос еще раз."));
                        ucsCallback.onSettingsUpdate(settings);
                    } else {
                        callbackWrapper.onError(payContext, new PayException(errorMessage.message));
                    }

                } else if (message instanceof EftPosMessage.RefError) {
                    ucsTcpClient.setState(UcsTcpClient.State.VOID);
                    callbackWrapper.onError(payContext, new PayException("Операция не найдена в смене на терминале"));
                    lastResultSuccess = false;

                } else if (message instanceof EftPosMessage.FinalizeDayRes) {
                    lastResultSuccess = true;
                    ucsTcpClient.setState(UcsTcpClient.State.VOID);

                } else if (message instanceof EftPosMessage.PrintLine) {
                    final EftPosMessage.PrintLine printLine = (EftPosMessage.PrintLine) message;
                    // The buffer collects lines across messages and is cleared after the last line
                    // and when a new operation starts.
                    checkBuilder.append("\n").append(printLine.message);
                    if (printLine.isLastLine) {
                        String text = checkBuilder.toString();
                        // The text is split on carriage returns, not on the newlines added above,
                        // so each entry can still begin with a newline.
                        List<String> lines = Arrays.asList(text.split("\r"));
                        payContext.payment.setBankSleeps(lines);
                        checkBuilder.setLength(0);
                        // Success waits until this point so that the receipt lines are already on
                        // the payment when onSuccess runs; after a failure the lines are stored
                        // but nothing more is reported.
                        if (lastResultSuccess) {
                            callbackWrapper.onSuccess(payContext);
                        }
                    }
                    ucsTcpClient.resetTimeoutTask();

                } else if (message instanceof EftPosMessage.AuthorizationResponse) {
                    final EftPosMessage.AuthorizationResponse payMessage = (EftPosMessage.AuthorizationResponse) message;
                    final String resCode = payMessage.resCode;
                    // Only "00" counts as approved; any other code is reported with the terminal's
                    // text, or with a default when that text is empty.
                    if (resCode.equals("00")) {
                        ucsTcpClient.setState(UcsTcpClient.State.VOID);
                        payContext.payment.setIdentifier(payMessage.uniqueReferenceNumber);

                        // An unparsable reference is saved as -1, which onTimeout treats as having
                        // no saved number. commit writes the value synchronously.
                        mPrefs.edit().putLong(LAST_RECEIPT_NUMBER, NumbersUtils.safeStringToLong(payMessage.uniqueReferenceNumber, -1L)).commit();

                        // A same-shift return with operation type '9' still succeeds, but an error
                        // reason is recorded on the receipt.
                        if (payContext.receipt.getDocumentType() == DocType.RETURN &&
                            payContext.isSameShift && payMessage.operationType == '9') {
                            payContext.receipt.setErrorReason(
                                "Необходим звонок в службу клиентской поддержки UCS\n" +
                                    "для ручной отмены кода авторизации/разблокировки средств");
                        }

                        lastResultSuccess = true;
                    } else {
                        ucsTcpClient.setState(UcsTcpClient.State.VOID);
                        callbackWrapper.onError(payContext, new PayException(resCode + " - " +
                            (!TextUtils.isEmpty(payMessage.message) ? payMessage.message : "Отклонено")));
                        lastResultSuccess = false;
                    }

                } else if (message instanceof EftPosMessage.ConsoleMessage) {
                    ucsTcpClient.resetTimeoutTask();
                    final EftPosMessage.ConsoleMessage consoleMessage = (EftPosMessage.ConsoleMessage) message;
                    callbackWrapper.onStatusChange(payContext, consoleMessage.message, ucsTcpClient.getTimeout(), false);
                }
            }

            @Override
            public void onError() {
                ucsTcpClient.setState(UcsTcpClient.State.VOID);
                lastResultSuccess = false;
                if (callbackWrapper != null) {
                    callbackWrapper.onError(payContext, new PayException("Ошибка связи с терминалом"));
                }
            }

            @Override
            public boolean onTimeout(UcsTcpClient.State state) {
                Timber.d("onTimeout state=" + state.name());
                // During day closing a single timeout ends the operation.
                if (state == UcsTcpClient.State.PROCESS_SHIFT) {
                    ucsTcpClient.setState(UcsTcpClient.State.VOID);
                    callbackWrapper.onError(payContext, new PayException("Потеряна связь с терминалом"));
                    lastResultSuccess = false;
                } else if (state == UcsTcpClient.State.PROCESS) {
                    if (retryCount == 0) {
                        callbackWrapper.onStatusChange(payContext, "Попытка соединения.\nПожалуйста, подождите...", ucsTcpClient.getTimeout(), false);
                    }
                    Timber.d("retry count: " + (retryCount + 1));
                    retryCount++;
                    // The first timeout sets the count to 1 and sends a lookup. The fifth sets it
                    // to 5 and gives up, so at most four lookups are sent before onStateLost.
                    if (retryCount >= 5) {
                        ucsTcpClient.setState(UcsTcpClient.State.VOID);
                        lastResultSuccess = false;
                        Timber.d("retry failed");
                        callbackWrapper.onStateLost(payContext);
                        return false;
                    }
                    final long lastNum = mPrefs.getLong(LAST_RECEIPT_NUMBER, -1);
                    // Without a saved reference there is nothing to look up, so this is handled as
                    // a connection error.
                    if (lastNum == -1) {
                        onError();
                        return false;
                    }
                    // ask the terminal about the transaction following the last known one (last 4 digits of its number)
                    long nextNum = Long.valueOf(Long.toString(lastNum).substring(Math.max(0, Long.toString(lastNum).length() - 4)));
                    // Example: a saved number of 1234567 keeps 4567 and asks for 4568; a saved
                    // number of 42 is shorter than four digits, keeps 42 and asks for 43.
                    ucsTcpClient.sendMessage(new EftPosMessage.GetTransactionDetails(settings.terminalId, nextNum + 1));
                    return true;
                }
                // A timeout in any other state, such as VOID, is not retried.
                return false;
            }
        });
    }

    /**
     * The receipt buffer is cleared even when no callback is set, so lines from an earlier
     * operation are not carried over.
     */
    private void sendStartEvent() {
        checkBuilder.setLength(0);
        if (callbackWrapper == null) {
            return;
        }
        // This uses a fixed timeout value instead of the client's getTimeout().
        callbackWrapper.onStatusChange(payContext, "Соединение с терминалом", 6000, false);
    }

    @Override
    public void closeShift(PayContext payContext) {
        this.payContext = payContext;
        sendStartEvent();
        // The request is sent before the state changes; PROCESS_SHIFT makes any timeout fatal,
        // with no retries.
        ucsTcpClient.sendMessage(new EftPosMessage.FinalizeDayReq(settings.terminalId));
        ucsTcpClient.setState(UcsTcpClient.State.PROCESS_SHIFT);
        retryCount = 0;
        if (callbackWrapper != null) {
            callbackWrapper.onStatusChange(payContext, "Закрытие смены", ucsTcpClient.getTimeout(), false);
        }
    }

    @Override
    public void init() {

    }

    @Override
    public void setCallback(PayCallback callback) {
        this.callbackWrapper = callback;
    }

    /**
     * Its tcp pay system
     */
    @Override
    public boolean isTcp() {
        return true;
    }

    @Override
    public void payment(PayContext payContext) {
        this.payContext = payContext;
        sendStartEvent();
        // The amount is sent as an integer count of hundredths. For example, 12.34 × 100 gives
        // 1233.999… as a double; Math.round turns it into 1234, where a cast would give 1233.
        ucsTcpClient.sendMessage(new EftPosMessage.Sale(
            settings.terminalId, Math.round(payContext.payment.getMoney().doubleValue() * 100.0)));
        ucsTcpClient.setState(UcsTcpClient.State.PROCESS);
        retryCount = 0;
    }

    @Override
    public void payback(PayContext payContext) {
        this.payContext = payContext;
        sendStartEvent();
        // Within the same shift the original transaction is reversed by its stored identifier (-1
        // if it cannot be parsed); otherwise a separate credit is sent for the amount.
        if (payContext.isSameShift) {
            ucsTcpClient.sendMessage(new EftPosMessage.ReversalOfSale(settings.terminalId,
                NumbersUtils.safeStringToLong(payContext.payment.getIdentifier(), -1L),
                Math.round(payContext.payment.getMoney().doubleValue() * 100.0)));

        } else {
            ucsTcpClient.sendMessage(new EftPosMessage.Credit(
                settings.terminalId, Math.round(payContext.payment.getMoney().doubleValue() * 100.0)));
        }
        ucsTcpClient.setState(UcsTcpClient.State.PROCESS);
        retryCount = 0;
    }

    @Override
    public void cancelCurrentOperation() {
    }

    @Override
    public void close() {
        // The timeout timer is stopped and the state reset before the connection closes. The
        // payment context is dropped, but the callback stays set for later operations.
        ucsTcpClient.stopTimeoutTask();
        ucsTcpClient.setState(UcsTcpClient.State.VOID);
        payContext = null;
        ucsTcpClient.close();
    }

    @Override
    public PaymentSystemType getPaymentSystemType() {
        return PaymentSystemType.TERMINAL_INTEGRATION;
    }

    /**
     * Receives the settings after the terminal id has been corrected from a terminal reply, so the
     * caller can store them.
     */
    public interface UcsCallback {
        void onSettingsUpdate(UcsSettings settings);
    }
}
