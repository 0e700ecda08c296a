/*
 * Drives a card terminal through the PosExchange library for sales, refunds and shift settlement.
 * Each operation cancels any running exchange, stores its PayContext, builds an SAParam request
 * and starts a PosExchange with the one shared asynchronous handler. That handler then reports
 * progress, errors or success to the stored callback. payContext, payCallback and myTask hold the
 * state of one operation and are cleared when it succeeds or fails, so setCallback must be called
 * again before the next operation reports anything.
 */
package ru.evvitra.devices.pay.galtatra;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;

import ru.galtatra.connector.lib.PosExchange;
import ru.galtatra.connector.lib.SAOperation;
import ru.galtatra.connector.lib.SAParam;
import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.devices.exceptions.PayException;
import ru.evvitra.devices.pay.PayCallback;
import ru.evvitra.devices.pay.PayContext;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.devices.utils.DevicesUtils;

import timber.log.Timber;

public class GaltatraPaymentSystem extends PaymentSystem {

    private Context context;

    private GaltatraSettings galtatraSettings;
    /**
     * Created once in the constructor and passed to every PosExchange; it reads the fields when a
     * callback arrives, so it reports against whichever operation is current.
     */
    private final PosExchange.IAsynHandler asynHandler;
    private PosExchange myTask;
    private PayContext payContext;
    private PayCallback payCallback;
    /**
     * Treated as seconds: the CONNECTING status multiplies it by 1000 to get a 10000 ms timeout.
     */
    private static final Integer CONNECTION_TIMEOUT = 10;
    private static final Integer ACK_COUNT = 3;

    /**
     * Milliseconds, passed as the status timeout while an operation runs or when the terminal
     * gives no card timeout.
     */
    private static final Integer DEF_STATUS_TIMEOUT = 30000;

    public GaltatraPaymentSystem(Context context, GaltatraSettings galtatraSettings) {
        this.context = context;
        this.galtatraSettings = galtatraSettings;
        // These parameters are set through static calls, so they apply to the library as a whole
        // rather than to this instance.
        PosExchange.SetParameter(PosExchange.ParameterId.CALLING_CONTEXT, context);
        PosExchange.SetParameter(PosExchange.ParameterId.LOG_MODE, PosExchange.LogMode.DEBUG);
        PosExchange.SetParameter(PosExchange.ParameterId.CONNECT_TIMEOUT, CONNECTION_TIMEOUT);
        PosExchange.SetParameter(PosExchange.ParameterId.ACK_COUNT, 3);
        PosExchange.SetParameter(PosExchange.ParameterId.ACK_COUNT, ACK_COUNT);
        PosExchange.SetParameter(PosExchange.ParameterId.FILE_PATH, context.getCacheDir());
        asynHandler = new PosExchange.IAsynHandler() {
            @Override
            public void OnDone(final PosExchange.Result result) {
                // A null callback means no operation is waiting, because success and error both
                // clear it, so late results are ignored.
                if (payCallback == null) {
                    return;
                }

                if (result == PosExchange.Result.DONE) {
                    SAParam param = myTask.GetResponse();
                    for (SAParam.ID id : SAParam.ID.values()) {
                        Timber.d("%s(%s):%s", id.name(), id.getValue(),
                                DevicesUtils.bytesToHex(param.getBytes(id)));
                    }

                    // When the forced-request field is set, its text is passed on as a status and
                    // the operation stays open. The card timeout is converted from seconds to
                    // milliseconds (30 becomes 30000), or DEF_STATUS_TIMEOUT is used when the
                    // field is empty.
                    if (!param.isEmpty(SAParam.ID.SAF_FORCED_REQUEST)) {
                        String message = param.getString(
                                SAParam.ID.SAF_FORCED_REQUEST);

                        int timeout = param.isEmpty(SAParam.ID.SAF_CARD_TIMEOUT) ?
                                DEF_STATUS_TIMEOUT
                                : param.getInteger(SAParam.ID.SAF_CARD_TIMEOUT) * 1000;

                        payCallback.onStatusChange(payContext, message, timeout, true);
                    } else {
                        Integer trxStatus = (param.getInteger(SAParam.ID.SAF_TRX_STATUS));
                        // A missing transaction status ends this callback without reporting
                        // anything, so the operation stays open.
                        if (trxStatus == null) {
                            return;
                        }
                        // Only status 1 counts as success. Any other value is reported as an error
                        // carrying the terminal's additional response text, or a generic message
                        // when that text is empty.
                        if (trxStatus != 1) {
                            String msg = param.getString(SAParam.ID.SAF_ADD_RESPONSE_DATA);
                            onError(TextUtils.isEmpty(msg) ? "Произошла ошибка" : msg);
                        } else {
                            //success
                            String data = param.getString(SAParam.ID.SAF_RECEIPT_DATA);
                            if (data != null) {
                                // Collapses runs of three or more newlines into one, drops
                                // everything from the first "0xDE" marker onward, strips "0xDF^^"
                                // markers and tildes, then splits the text into separate slips at
                                // each "0xDA^^".
                                data = data.replaceAll("(\\n)\\1{2,}", "\n");
                                data = data.replaceAll("(?s)(0xDE).*$", "");
                                data = data.replaceAll("0xDF\\^\\^|~", "");
                                String[] separated = data.split("0xDA\\^\\^");

                                payContext.payment.setBankSleeps(Arrays.asList(separated));
                            }
                            // The RRN is kept as the payment identifier; payback later sends it
                            // back to the terminal.
                            payContext.payment.setIdentifier(param.getString(SAParam.ID.SAF_RRN));

                            payCallback.onSuccess(payContext);
                            // Clearing state after success makes the null check above drop any
                            // further result from this exchange.
                            myTask = null;
                            payContext = null;
                            payCallback = null;
                        }
                    }
                } else if (result == PosExchange.Result.PROCESSING) {
                    Timber.d("PROCESSING");
                } else {
                    // Every other result is a failure, turned into message text by
                    // GaltatraUtils.getTextFromResult.
                    onError(GaltatraUtils.getTextFromResult(result));
                }
            }

            @Override
            public void OnProgress(final PosExchange.Progress progress) {
                if (payCallback == null) {
                    return;
                }

                // Connecting shows a 10000 ms timeout, the two disconnect states use 0, and
                // sending, receiving and connected share one instruction message. Progress values
                // without a case produce no status.
                switch (progress) {

                    case CONNECTING:
                        payCallback.onStatusChange(payContext, "Соединение с терминалом"
                                , CONNECTION_TIMEOUT * 1000, true);
                        break;
                    case DISCONNECTING:
                        payCallback.onStatusChange(payContext, "Отключение от терминала"
                                , 0, true);
                        break;
                    case DISCONNECTED:
                        payCallback.onStatusChange(payContext, "Терминал успешно отключен"
                                , 0, true);
                        break;
                    case SENDING:
                    case RECEIVING:
                    case CONNECTED:
                        payCallback.onStatusChange(payContext, "Выполнение операции.\n" +
                                        "Следуйте инструкции на терминале.",
                                DEF_STATUS_TIMEOUT, true);
                        break;
                }
            }
        };
    }

    /**
     * Drops the exchange in every case, but reports only while both the context and the callback
     * are set, then clears them. A second error after the first, or one with no operation pending,
     * therefore stays silent.
     */
    private void onError(String text) {
        myTask = null;
        if (payContext == null || payCallback == null) {
            return;
        }
        payCallback.onError(payContext, new PayException(text));
        payContext = null;
        payCallback = null;
    }

    @Override
    public void payment(final PayContext payment) {
        // Cancelling first keeps one exchange running at a time. The context is stored before the
        // request starts so that handler callbacks report against it.
        cancelCurrentTask();

        this.payContext = payment;

        SAParam param = new SAParam();

        param.putString(SAParam.ID.SAF_TERMINAL_ID, galtatraSettings.terminalId);
        param.putString(SAParam.ID.SAF_TRX_CURRENCY_CODE, galtatraSettings.currencyCode);

        // The amount is sent in minor units as an integer string: 12.34 becomes "1234", and any
        // further fraction is truncated, so 12.345 also gives "1234".
        param.putString(SAParam.ID.SAF_TRX_AMOUNT, "" + payment.payment.getValue()
                .movePointRight(2).intValue());
        param.putInteger(SAParam.ID.SAF_OPER_ID, SAOperation.SAO_SALE.getValue());

        myTask = createPosExchange(param);
    }

    /**
     * Chooses the PosExchange constructor for the configured connection: USB uses the context, TCP
     * the ip and port, and Bluetooth the device address. If construction throws, the error is
     * logged, reported as no connection, and null is returned.
     */
    private PosExchange createPosExchange(SAParam param) {
        try {
            switch (galtatraSettings.connectionType) {
                case USB:
                    return new PosExchange(context, param, asynHandler);
                case TCP:
                    return new PosExchange(galtatraSettings.ip, galtatraSettings.port, param, asynHandler);
                case BLUETOOTH:
                    return new PosExchange(galtatraSettings.deviceAddress, param, asynHandler);
            }
        } catch (Throwable e) {
            Timber.e(e);
            cancelCurrentTask();
            onError("Нет связи с терминалом");
        }
        return null;
    }

    @Override
    public void close() {
        cancelCurrentTask();
    }

    @Override
    public PaymentSystemType getPaymentSystemType() {
        return PaymentSystemType.TERMINAL_INTEGRATION;
    }

    @Override
    public void setCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    @Override
    public void payback(PayContext p) {
        cancelCurrentTask();

        this.payContext = p;

        SAParam param = new SAParam();

        param.putString(SAParam.ID.SAF_TERMINAL_ID, galtatraSettings.terminalId);
        param.putString(SAParam.ID.SAF_TRX_CURRENCY_CODE, galtatraSettings.currencyCode);
        param.putString(SAParam.ID.SAF_RRN, p.payment.getIdentifier());

        param.putString(SAParam.ID.SAF_TRX_AMOUNT, "" + p.payment.getValue()
                .movePointRight(2).intValue());
        // A refund in the same shift is sent as a void; otherwise it is sent as a return, and both
        // reference the stored RRN.
        param
                .putInteger(SAParam.ID.SAF_OPER_ID, (p.isSameShift ?
                        SAOperation.SAO_VOID
                        : SAOperation.SAO_RETURN).getValue());

        myTask = createPosExchange(param);
    }

    /**
     * Cancels the running exchange and forgets it, so its handler results are no longer tied to a
     * task.
     */
    private void cancelCurrentTask() {
        if (myTask == null) {
            return;
        }
        //send cancel request
        myTask.cancel(true);
        myTask = null;
    }

    @Override
    public void cancelCurrentOperation() {
        cancelCurrentTask();
        // Reports a cancelled-by-cashier error to the pending callback, if there is one.
        onError("Отменено кассиром");
    }

    @Override
    public void closeShift(PayContext p) {
        cancelCurrentTask();

        this.payContext = p;

        SAParam param = new SAParam();

        param.putString(SAParam.ID.SAF_TERMINAL_ID, galtatraSettings.terminalId);

        // Settlement sends only the terminal ID and the operation, with no amount or currency.
        param.putInteger(SAParam.ID.SAF_OPER_ID, SAOperation.SAO_SETTLEMENT.getValue());

        myTask = createPosExchange(param);
    }

    @Override
    public void init() {
        //nop
    }

    @Override
    public boolean isTcp() {
        // Tolerates missing settings by answering false.
        return galtatraSettings != null
                && galtatraSettings.connectionType == GaltatraConnectionType.TCP;
    }
}
