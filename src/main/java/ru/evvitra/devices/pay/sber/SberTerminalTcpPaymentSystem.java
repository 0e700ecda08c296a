/*
 * Drives a bank card terminal over TCP through a TTKClient. payment, payback and closeShift each
 * store the PayContext, reset both counters, show a connecting status and send one request. The
 * client callback then turns the terminal's tagged replies into PayCallback success, error, status
 * or state-lost calls. The fields payContext and callbackWrapper and the client's state are shared
 * by all paths, and state VOID marks the current operation as finished. setCallback has to be
 * called before an operation starts, or the first reply only closes the connection.
 */
package ru.evvitra.devices.pay.sber;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.charset.StringCoder;
import ru.evvitra.devices.exceptions.PayException;
import ru.evvitra.devices.pay.PayCallback;
import ru.evvitra.devices.pay.PayContext;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.devices.pay.sber.tlv.BerTlv;
import ru.evvitra.devices.pay.sber.ttk.TTKClient;
import ru.evvitra.devices.pay.sber.ttk.TTKMessage;
import ru.evvitra.devices.pay.sber.ttk.TTKMessageType;
import ru.evvitra.devices.pay.sber.ttk.TTKTags;

import timber.log.Timber;

public class SberTerminalTcpPaymentSystem extends PaymentSystem {

    private final Context context;
    /**
     * Stays null until setCallback is called, and every reply and status is delivered through it.
     */
    private PayCallback callbackWrapper = null;
    private final TTKClient ttkClient;
    /**
     * Counts timeout retries of the current pay or revert; each operation start resets it, the
     * first retry also shows a reconnecting status, and the fifth gives up.
     */
    private int retryCount = 0;
    private PayContext payContext = null;
    /**
     * Counts consecutive INF messages with status "007"; any other INF status and any SRV, JRN,
     * PUR, REF or VOI reply reset it to zero.
     */
    private int voidResCount = 0;

    public SberTerminalTcpPaymentSystem(Context context, SberSettings settings) {
        this.context = context;
        // The callbacks read this object's mutable fields when they run, so they always act on the
        // context of the operation started last.
        this.ttkClient = new TTKClient(settings.ip, settings.port, TTKMessageType.TTK2, new TTKClient.Callback() {
            @Override
            public void onNewMessage(TTKMessage message) {
                // With no receiver for results, the message is dropped and the connection closed.
                if (callbackWrapper == null) {
                    close();
                    return;
                }

                BerTlv berTlvMessageId = message.berTlvs.find(TTKTags.Server.MESSAGE_ID);
                BerTlv berTlvApprove = message.berTlvs.find(TTKTags.Server.APPROVE);
                // A reply counts as approved only when the APPROVE tag text is exactly "Y"; a
                // missing tag counts as declined.
                boolean approve = berTlvApprove != null && berTlvApprove.getTextValue().equals("Y");
                BerTlv berTlvRrn = message.berTlvs.find(TTKTags.Server.RRN);
                String rrn = null;
                if (berTlvRrn != null) {
                    rrn = berTlvRrn.getTextValue();
                }
                BerTlv berTlvReceiptPds = message.berTlvs.find(TTKTags.Server.RECEIPT_PDS);
                BerTlv berTlvHostResponse = message.berTlvs.find(TTKTags.Server.VISUAL_HOST_RESPONSE);
                BerTlv berTlvInfText = message.berTlvs.find(TTKTags.Server.INF_TEXT);
                BerTlv berTlvErrorCode = message.berTlvs.find(TTKTags.Server.ERROR_CODE);
                String error = "";

                // Dispatches on the message id text; an unknown id falls into the empty default
                // and changes no state.
                switch (berTlvMessageId.getTextValue()) {
                    case "SRV":
                        //CLOSE SHIFT RESPONSE
                        voidResCount = 0;
                        if (approve) {
                            ttkClient.state = TTKClient.State.VOID;
                            //we need also save slip bank Receipt_PDS
                            if (berTlvReceiptPds != null && berTlvReceiptPds.getTextValue() != null) {
                                try {
                                    // The slip bytes are decoded as IBM866 and stored whole as a
                                    // single slip, unlike sale replies, which are split. A
                                    // decoding failure is only logged, and success is still
                                    // reported.
                                    String sleep = StringCoder.decode(berTlvReceiptPds.getTheValue(), "IBM866");
                                    payContext.payment.setBankSleeps(Collections.singletonList(sleep));
                                } catch (UnsupportedEncodingException e) {
                                    Timber.e(e);
                                }
                            }
                            // The RRN stays null when the reply has no RRN tag.
                            payContext.payment.setIdentifier(rrn);
                            callbackWrapper.onSuccess(payContext);
                        } else {
                            ttkClient.state = TTKClient.State.VOID;
                            // Without host response text the error message stays an empty string.
                            if (berTlvHostResponse != null) {
                                error = berTlvHostResponse.getTextValue();
                            }
                            callbackWrapper.onError(payContext,
                                    new PayException(error));
                        }
                        break;
                    case "JRN":
                    case "PUR":
                    case "REF":
                    case "VOI":
                        //operation done
                        voidResCount = 0;
                        // For a JRN reply during a same-shift revert the meaning of approve is
                        // inverted: an approved reply is reported as an error (operation not
                        // cancelled), a declined one as success, and no slip or RRN is stored.
                        if (berTlvMessageId.getTextValue().equals("JRN") &&
                                isVoid()) {
                            ttkClient.state = TTKClient.State.VOID;
                            if (approve) {
                                callbackWrapper.onError(payContext,
                                        new PayException("Операция не отменена"));
                            } else {
                                callbackWrapper.onSuccess(payContext);
                            }
                        } else {
                            if (approve) {
                                //we need also save slip bank Receipt_PDS
                                if (berTlvReceiptPds != null) {
                                    try {
                                        String sleep = StringCoder.decode(berTlvReceiptPds.getTheValue(), "IBM866");
                                        // The slip text is split on the "~S" marker and empty
                                        // pieces are dropped, so "~SA~SB" yields the two slips "A"
                                        // and "B".
                                        final String[] sleeps = sleep.split("~S");
                                        List<String> bankSleeps = new ArrayList<>();
                                        for (String p : sleeps) {
                                            if (!TextUtils.isEmpty(p)) {
                                                bankSleeps.add(p);
                                            }
                                        }
                                        payContext.payment.setBankSleeps(bankSleeps);
                                    } catch (Exception e) {
                                        Timber.e(e);
                                    }
                                }
                                payContext.payment.setIdentifier(rrn);
                                callbackWrapper.onSuccess(payContext);
                                ttkClient.state = TTKClient.State.VOID;
                            } else {
                                // Host response text is preferred; otherwise the error code is
                                // mapped to text, and when neither tag is present the message is
                                // empty.
                                if (berTlvHostResponse != null) {
                                    error = berTlvHostResponse.getTextValue();
                                } else if (berTlvErrorCode != null) {
                                    error = getErrorTextByCode(berTlvErrorCode.getTextValue());
                                }
                                ttkClient.state = TTKClient.State.VOID;
                                callbackWrapper.onError(payContext,
                                        new PayException(error));
                            }
                        }
                        break;
                    case "INF":
                        BerTlv berTlvStatusId = message.berTlvs.find(TTKTags.Server.STATUS_ID);
                        if (berTlvStatusId != null && berTlvStatusId.getTextValue() != null &&
                                berTlvStatusId.getTextValue().equals("007")) {
                            voidResCount++;
                        } else {
                            voidResCount = 0;
                        }

                        //status message
                        boolean isDone = berTlvStatusId != null && berTlvStatusId.getTextValue() != null &&
                                (berTlvStatusId.getTextValue().equals("000") ||
                                berTlvStatusId.getTextValue().equals("001") ||
                                        berTlvStatusId.getTextValue().equals("003") ||
                                berTlvStatusId.getTextValue().equals("011"));

                        // Once the operation is finished, a single "007" status stops the timer
                        // and disconnects. While one is active, three in a row end it with a
                        // timeout error: after 007, 007 the count is 2 and nothing happens, and
                        // the third makes it 3.
                        if (ttkClient.state == TTKClient.State.VOID) {
                            if (voidResCount >= 1) {
                                ttkClient.stopTimeoutTask();
                                ttkClient.disconnect();
                                voidResCount=0;
                            }
                        } else {
                            if (voidResCount > 2) {
                                ttkClient.state = TTKClient.State.VOID;
                                callbackWrapper.onError(payContext, new PayException("Время ожидания истекло"));
                                ttkClient.stopTimeoutTask();
                                ttkClient.disconnect();
                                voidResCount = 0;
                            }
                        }

                        // Status text is forwarded only while an operation is still active,
                        // together with the client's current timeout.
                        if (berTlvInfText != null && ttkClient.state != TTKClient.State.VOID) {
                            callbackWrapper.onStatusChange(payContext, berTlvInfText.getTextValue(), ttkClient.getTimeout(), isDone);
                        }

                        break;
                    default: {
                    }
                }
            }

            @Override
            public void onError() {
                // A connection error ends the operation, marking it VOID before the error is
                // reported.
                ttkClient.state = TTKClient.State.VOID;
                callbackWrapper.onError(payContext, new PayException("Ошибка связи с терминалом"));
            }

            @Override
            public boolean onTimeout(TTKClient.State stateBeforeTimeout) {
                Timber.d("TTK onTimeout state=" + stateBeforeTimeout.name());
                // A timeout while closing the shift is a hard error with no retry.
                if (stateBeforeTimeout == TTKClient.State.PROCESS_SHIFT) {
                    ttkClient.state = TTKClient.State.VOID;
                    callbackWrapper.onError(payContext, new PayException("Потеряна связь с терминалом"));
                } else if (stateBeforeTimeout == TTKClient.State.PROCESS_PAY || stateBeforeTimeout == TTKClient.State.PROCESS_REVERT) {
                    // Only the first retry shows the reconnecting status, with twice the client
                    // timeout.
                    if (retryCount == 0) {
                        callbackWrapper.onStatusChange(payContext,
                                "Попытка соединения.\nПожалуйста, подождите...",
                                ttkClient.getTimeout() * 2, false);
                    }

                    // Pre-increment, so the logged value is the attempt number, 1 to 5.
                    Timber.d("TTK retry count: " + ++retryCount);

                    // The fifth timeout is reported through onStateLost rather than onError, and
                    // no further search is sent.
                    if (retryCount >= 5) {
                        ttkClient.state = TTKClient.State.VOID;
                        Timber.d("TTK retry failed");
                        // Если в течение заданного времени терминал не ответил на PP
                        // 00FE ошибка связи с терминалом - платеж выполнить нельзя
                        callbackWrapper.onStateLost(payContext);
                        return false;
                    }
                    //Отправка PP (ReqSt)
                    processRetry(isVoid() ? payContext.payment.getRelationErn() + "" : payContext.payment.getErn() + "");
                    return true;
                }
                return false;
            }
        }, settings);
    }

    /**
     * Maps the terminal's two-letter error code to a Russian user message; null or unknown codes
     * give an empty string, so the resulting PayException has an empty message.
     */
    private String getErrorTextByCode(String errorCode) {
        if ( errorCode == null ) {
            return "";
        }
        switch (errorCode) {
            case "B4":
                return "Транзакция не совершена или не найдена на терминале.";
            case "BB":
                return "Требуется синхронизация журнала";
            case "FE":
                return "Неверный формат сообщения, отсутствуют обязательные поля.";
            case "JF":
                return "Требуется сверка итогов";
            case "NF":
                return "Оригинальная транзакция не найдена по номеру банковского чека";
            case "UN":
                return "Выполнение операции невозможно из-за ограничений функциональности";
            case "UP":
                return "Требуется обновление ПО терминала";
            default:
                return "";
        }
    }

    /**
     * True only for a revert within the same shift; it reads payContext, so an operation must have
     * been started.
     */
    private boolean isVoid() {
        return payContext.isSameShift && ttkClient.state == TTKClient.State.PROCESS_REVERT;
    }

    @Override
    public void init() {
        //nothing do in LAN
    }

    @Override
    public void cancelCurrentOperation() {
        // A break message is sent only while an operation is active, since VOID means there is
        // nothing to cancel.
        if (ttkClient.state != TTKClient.State.VOID) {
            ttkClient.sendBreakMessage(true);
        }
    }

    private void sendStartEvent() {
        if (callbackWrapper == null) {
            return;
        }
        // Shows a fixed 5000 as the timeout for the connecting phase; nothing is shown without a
        // callback.
        callbackWrapper.onStatusChange(payContext, "Соединение с терминалом", 5000, false);
    }

    @Override
    public void closeShift(PayContext context) {
        payContext = context;
        retryCount = 0;
        voidResCount = 0;
        sendStartEvent();
        // The ERN is cast to int, so values beyond the int range wrap around.
        ttkClient.sendCloseShiftMessage((int) context.payment.getErn());
        // The closing status is shown only if the client is still not VOID after the send.
        if (callbackWrapper != null && ttkClient.state != TTKClient.State.VOID) {
            callbackWrapper.onStatusChange(payContext, "Закрытие смены", ttkClient.getTimeout(), false);
        }
    }

    /**
     * Text that cannot be parsed becomes -1, and the flag is true when the receipt is a RETURN
     * document.
     */
    private void processRetry(String ern) {
        ttkClient.sendSearchMessage(
                NumbersUtils.safeStringToInt(ern, -1),
                payContext.receipt.getDocumentType() == DocType.RETURN);
    }

    @Override
    public void setCallback(PayCallback cb) {
        this.callbackWrapper = cb;
    }

    @Override
    public void payment(PayContext context) {
        payContext = context;
        retryCount = 0;
        voidResCount = 0;
        sendStartEvent();
        // Sends the amount with the ERN, truncated to int like in closeShift.
        ttkClient.sendPayMessage(context.payment.getMoney(), (int) context.payment.getErn());
    }

    @Override
    public void close() {
        // The timer is stopped first so no timeout fires during teardown; the context is then
        // dropped, and later replies find no operation.
        ttkClient.stopTimeoutTask();
        ttkClient.state = TTKClient.State.VOID;
        payContext = null;
        ttkClient.disconnect();
    }

    @Override
    public boolean isTcp() { return true; }

    @Override
    public PaymentSystemType getPaymentSystemType() {
        return PaymentSystemType.TERMINAL_INTEGRATION;
    }

    @Override
    public void payback(PayContext context) {
        payContext = context;
        retryCount = 0;
        voidResCount = 0;
        sendStartEvent();
        // Passes the stored identifier, which a successful payment sets to the terminal's RRN, as
        // the reference to the original transaction.
        ttkClient.sendReturnMessage(context.payment.getMoney(), (int) context.payment.getErn(), context.payment.getIdentifier());
    }
}
