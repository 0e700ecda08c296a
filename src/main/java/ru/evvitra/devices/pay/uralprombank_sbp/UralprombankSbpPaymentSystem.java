/*
 * Takes payments and refunds through the bank's faster-payments HTTP API using Retrofit calls. A
 * payment registers a dynamic QR code valid for one day, downloads its image, passes it
 * Base64-encoded to the callback, then polls the QR status on a single-thread scheduler until it
 * is paid, expired, inactive or cancelled. A refund is requested for the stored order and, while
 * in progress, is polled the same way. payContext, callback and curentQrId are shared between the
 * caller and the network and scheduler threads. The synchronized onSuccess and onError report
 * once, clear that state and stop polling. setCallback must be called before payment, payback or
 * cancel.
 */
package ru.evvitra.devices.pay.uralprombank_sbp;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.devices.exceptions.PayException;
import ru.evvitra.devices.pay.PayCallback;
import ru.evvitra.devices.pay.PayContext;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.devices.pay.uralprombank_sbp.api.QrErrorRes;
import ru.evvitra.devices.pay.uralprombank_sbp.api.QrInfoRes;
import ru.evvitra.devices.pay.uralprombank_sbp.api.QrStatusType;
import ru.evvitra.devices.pay.uralprombank_sbp.api.QrType;
import ru.evvitra.devices.pay.uralprombank_sbp.api.RefundReq;
import ru.evvitra.devices.pay.uralprombank_sbp.api.RefundRes;
import ru.evvitra.devices.pay.uralprombank_sbp.api.RegQrReq;
import ru.evvitra.devices.pay.uralprombank_sbp.api.RegQrRes;
import ru.evvitra.devices.pay.uralprombank_sbp.api.UralprombankSbpApi;
import ru.evvitra.devices.pay.uralprombank_sbp.api.UralprombankSbpConnectionFactory;

import timber.log.Timber;

public class UralprombankSbpPaymentSystem extends PaymentSystem {
    public static final String CURRENCY_RUB = "RUB";
    /**
     * Used both as the first delay and as the pause between polls, so the first status check runs
     * two seconds after the QR is shown.
     */
    public static final int CHECK_TASK_DELAY_SEC = 2;
    /**
     * The 'Z' is a literal, so values must be printed in UTC, as payment does with withZoneUTC.
     */
    private static final DateTimeFormatter TIME_FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private final UralprombankSbpSettings uralprombankSbpSettings;
    private final Gson gson;
    private Context context;
    private PayCallback callback;
    private PayContext payContext;
    /**
     * One thread, so payment and refund polls never run at the same time; scheduledFuture holds
     * whichever one is active.
     */
    private final ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
    ScheduledFuture<?> scheduledFuture;
    /**
     * Set only after the bank has registered a QR; while it is null there is nothing at the bank
     * to cancel.
     */
    private String curentQrId = null;

    public UralprombankSbpPaymentSystem(Context context, Gson gson, UralprombankSbpSettings uralprombankSbpSettings) {
        this.context = context;
        this.gson = gson;
        this.uralprombankSbpSettings = uralprombankSbpSettings;
    }

    /**
     * Reports only while both callback and payContext are set, then clears them, so a second
     * onError or onSuccess for the same operation only stops polling.
     */
    private synchronized void onError(String message) {
        if (callback != null && payContext != null) {
            callback.onError(payContext, new PayException(message));
        }

        stopPaymentCheckProcess();
        payContext = null;
        curentQrId = null;
        callback = null;
    }

    @Override
    public void init() {

    }

    @Override
    public synchronized void cancelCurrentOperation() {
        Timber.d("Отмена операции");
        if (payContext == null) {
            return;
        }

        if (curentQrId == null) {
            onError("Операция отменена");
            return;
        }

        callback.onStatusChange(payContext, "Отмена операции",25000, false);

        // Polling stops before the cancel request so no further status checks run while the
        // cancellation is pending.
        stopPaymentCheckProcess();
        try {
            UralprombankSbpApi api = UralprombankSbpConnectionFactory.getConnection(context,gson,uralprombankSbpSettings);
            Call<ResponseBody> call = api.cancelQr(curentQrId);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (!checkRes(response)) {
                        return;
                    }
                    curentQrId = null;
                    // A successful cancel still ends the operation through onError, because the
                    // payment itself did not happen.
                    onError("QR успешно отменен!");
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Timber.e(t);
                    curentQrId = null;
                    onError("Не удалось отменить QR");
                }
            });
        } catch (Exception e) {
            Timber.e(e);
            curentQrId = null;
            onError("Не удалось отменить QR");
        }

    }

    /**
     * On a non-2xx response it tries to read the error body as QrErrorRes for the message, and
     * falls back to the status code, for example "Произошла ошибка: 500". It then ends the
     * operation via onError and returns false, so callers only need to return.
     */
    private <T> boolean checkRes(Response<T> response) {
        boolean success = true;
        if (!response.isSuccessful()) {
            success = false;
            String error = "Произошла ошибка: " + response.code();
            try {
                QrErrorRes qrErrorRes = gson.fromJson(response.errorBody().string(), QrErrorRes.class);
                error = qrErrorRes.message;
            } catch (Exception ex) {
                Timber.e(ex);
            }
            onError(error);
        }
        return success;
    }

    private synchronized void onSuccess() {
        if (callback != null && payContext != null) {
            callback.onSuccess(payContext);
        }
        stopPaymentCheckProcess();
        curentQrId = null;
        payContext = null;
        callback = null;
    }

    @Override
    public void closeShift(PayContext payContext) {
        this.payContext = payContext;
        onSuccess();
    }

    @Override
    public void payment(PayContext payContext) {
        this.payContext = payContext;

        callback.onStatusChange(payContext, "Загрузка QR кода", 25000, true);

        try {
            DateTime now = DateTime.now();
            UralprombankSbpApi api = UralprombankSbpConnectionFactory.getConnection(context, gson, uralprombankSbpSettings);

            RegQrReq regReq = new RegQrReq();
            regReq.sbpMerchantId = uralprombankSbpSettings.merchantId;
            regReq.currency = CURRENCY_RUB;
            // The amount is sent as a double converted from the payment value.
            regReq.amount = payContext.payment.getValue().doubleValue();
            // Expiry is one day from now, printed in UTC to match the literal 'Z' in the pattern.
            regReq.qrExpirationDate = TIME_FORMATTER.withZoneUTC().print(now.plusDays(1));
            regReq.qrType = QrType.QRDynamic;

            // A fresh UUID becomes the payment identifier and the bank order number; payback later
            // requires this identifier to find the order.
            payContext.payment.setIdentifier(UUID.randomUUID().toString());
            regReq.order = payContext.payment.getIdentifier();
            curentQrId = null;

            Call<RegQrRes> qrResCall = api.regQr(regReq);
            qrResCall.enqueue(new Callback<RegQrRes>() {
                @Override
                public void onResponse(Call<RegQrRes> call, Response<RegQrRes> response) {
                    if (!checkRes(response)) {
                        return;
                    }
                    RegQrRes regQrRes = response.body();
                    // If payContext changed while registration was in flight, because of cancel,
                    // close, an error or a new operation, the response is stale. The new QR is
                    // cancelled at the bank without waiting for the result.
                    if (UralprombankSbpPaymentSystem.this.payContext != payContext) {
                        if (regQrRes != null && regQrRes.qrId != null) {
                            api.cancelQr(regQrRes.qrId).enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    Timber.e(t);
                                }
                            });
                        }
                        return;
                    }
                    // Only a QR in state NEW or IN_PROGRESS is accepted; anything else, or a
                    // missing id, ends the payment with an error.
                    if (regQrRes == null || regQrRes.qrId == null || !(regQrRes.qrStatus == QrStatusType.NEW || regQrRes.qrStatus == QrStatusType.IN_PROGRESS)) {
                        onError("Произошла ошибка. QR не создан");
                        return;
                    }

                    callback.onStatusChange(payContext, "Загрузка QR кода", 25000, true);

                    // Recorded only now, so a cancel that arrives earlier takes the no-QR path and
                    // does not call the bank.
                    curentQrId = regQrRes.qrId;
                    loadQrImg(regQrRes);
                }

                @Override
                public void onFailure(Call<RegQrRes> call, Throwable t) {
                    Timber.e(t);
                    onError(t.getMessage());
                }
            });

        } catch (PayException e) {
            Timber.e(e);
            onError(e.getMessage());
        }
    }

    private void loadQrImg(RegQrRes regQrRes) {
        try {
            UralprombankSbpApi api = UralprombankSbpConnectionFactory.getConnection(context, gson, uralprombankSbpSettings);
            api.getQrImage(regQrRes.qrId).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (!checkRes(response)) {
                        return;
                    }
                    try {
                        // The downloaded image bytes are Base64-encoded and passed to onQrReady
                        // with a null first argument. Polling starts only after the QR has been
                        // shown.
                        String qrString = Base64.encodeToString(response.body().bytes(), Base64.DEFAULT);
                        callback.onStatusChange(payContext, "Оплатите покупку по QR коду", 120000, true);
                        callback.onQrReady(null, qrString);
                        startPaymentCheckProcess(regQrRes);
                    } catch (Exception e) {
                        Timber.e(e);
                        onError(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Timber.e(t);
                    onError(t.getMessage());
                }
            });
        } catch (PayException e) {
            Timber.e(e);
            onError(e.getMessage());
        }
    }

    private void stopPaymentCheckProcess() {
        if (scheduledFuture != null) {
            // cancel(true) interrupts a poll that is running, which the poll's catch block checks
            // for so it does not report a lost connection.
            scheduledFuture.cancel(true);
        }
    }

    private void startPaymentCheckProcess(RegQrRes regQrRes) {
        stopPaymentCheckProcess();

        // With a fixed delay the next poll starts two seconds after the previous one finishes, so
        // the blocking execute calls never overlap.
        scheduledFuture = executorService.scheduleWithFixedDelay(() -> {
            Timber.d("PaymentCheckProcess qrId" + regQrRes.qrId);

            try {
                UralprombankSbpApi api = UralprombankSbpConnectionFactory.getConnection(context, gson, uralprombankSbpSettings);
                Response<QrInfoRes> response = api.qrInfo(regQrRes.qrId).execute();

                // An unsuccessful HTTP status is not fatal here; polling simply continues.
                if (!response.isSuccessful()) {
                    Timber.d("PaymentCheckProcess !response.isSuccessful()");
                    return;
                }

                QrInfoRes qrInfoRes = response.body();
                Timber.d("QR status: %s", qrInfoRes.qrStatus);

                // Statuses not listed, such as NEW or IN_PROGRESS, leave polling running; each
                // terminal status ends the operation through onSuccess or onError, which also
                // cancel this task.
                switch (qrInfoRes.qrStatus) {
                    case EXPIRED:
                    case INACTIVE:
                        onError("QR код устарел");
                        break;
                    case PAID:
                        onSuccess();
                        break;
                    case CANCELLED:
                        onError("QR код отменен");
                        break;
                }
            } catch (Exception ex) {
                Timber.e(ex);
                // Copied to locals because onSuccess or onError on another thread can clear the
                // fields at any moment.
                PayCallback cb = callback;
                PayContext ctx = payContext;
                // The lost-connection notice is skipped after the operation ended, after the poll
                // was cancelled, or on an interrupted I/O. A socket timeout is an exception: it is
                // still shown.
                if (cb == null || ctx == null || Thread.currentThread().isInterrupted()
                        || (ex instanceof InterruptedIOException && !(ex instanceof SocketTimeoutException))) {
                    return;
                }
                // The notice leaves the operation running, and the next poll tries again.
                cb.onStatusChange(ctx, "Нет связи. Пожалуйста, дождитесь завершения процесса оплаты. Отмена операции может привести к потере платежа", 0, true);
            }
        }, CHECK_TASK_DELAY_SEC, CHECK_TASK_DELAY_SEC, TimeUnit.SECONDS);
    }

    @Override
    public void close() {
        // Clearing payContext makes a registration response still in flight treat its QR as stale
        // and cancel it. After shutdown the executor accepts no new polls.
        payContext = null;

        stopPaymentCheckProcess();

        executorService.shutdown();

        UralprombankSbpConnectionFactory.close();

    }

    @Override
    public PaymentSystemType getPaymentSystemType() {
        return PaymentSystemType.TERMINAL_INTEGRATION;
    }

    @Override
    public boolean isTcp() {
        return false;
    }

    @Override
    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void payback(PayContext payContext) {
        this.payContext = payContext;

        // Without the order identifier set by payment there is nothing to refund, so only payments
        // taken through this class can be returned.
        if (payContext.payment.getIdentifier() == null) {
            onError("Возврат по СБП можно произвести только из журнала операций");
            return;
        }

        callback.onStatusChange(payContext, "Возврат", 25000, false);

        try {
            UralprombankSbpApi api = UralprombankSbpConnectionFactory.getConnection(context, gson, uralprombankSbpSettings);
            RefundReq refundReq = new RefundReq();
            refundReq.amount = payContext.payment.getValue().doubleValue();
            // The payment's uuid becomes the refund id, and the same value is used to poll refund
            // status below.
            refundReq.refundId = payContext.payment.getUuid();
            refundReq.order = payContext.payment.getIdentifier();

            Call<RefundRes> call = api.refund(refundReq);
            call.enqueue(new Callback<RefundRes>() {
                @Override
                public void onResponse(Call<RefundRes> call, Response<RefundRes> response) {
                    if (!checkRes(response)) {
                        return;
                    }
                    RefundRes refundRes = response.body();
                    if (refundRes == null || refundRes.refundStatus == null) {
                        onError("Произошла ошибка при возврате");
                        return;
                    }

                    switch (refundRes.refundStatus) {
                        case PAID:
                            onSuccess();
                            break;
                        case ERROR:
                            onError("Произошла ошибка при возврате");
                            break;
                        case IN_PROGRESS:
                            startRefundCheckProcess(payContext.payment.getUuid());
                            break;
                    }
                }

                @Override
                public void onFailure(Call<RefundRes> call, Throwable t) {
                    Timber.e(t);
                    onError(t.getMessage());
                }
            });

        } catch (PayException e) {
            Timber.e(e);
            onError(e.getMessage());
        }
    }

    /**
     * Unlike payment polling, a failed request is only logged, with no notice to the user. A
     * successful response without a status ends the refund with an error.
     */
    private void startRefundCheckProcess(String refundId) {
        stopPaymentCheckProcess();

        scheduledFuture = executorService.scheduleWithFixedDelay(() -> {
            Timber.d("RefundCheckProcess refundId:" + refundId);

            try {
                UralprombankSbpApi api = UralprombankSbpConnectionFactory.getConnection(context, gson, uralprombankSbpSettings);
                Response<RefundRes> response = api.refundInfo(refundId).execute();

                if (!response.isSuccessful()) {
                    Timber.d("RefundCheckProcess !response.isSuccessful()");
                    return;
                }

                RefundRes refundRes = response.body();
                if (refundRes == null || refundRes.refundStatus == null) {
                    onError("Произошла ошибка при возврате");
                    return;
                }

                Timber.d("Refund status: " + refundRes.refundStatus);

                switch (refundRes.refundStatus) {
                    case PAID:
                        onSuccess();
                        break;
                    case ERROR:
                        onError("Произошла ошибка при возврате");
                        break;
                }
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }, CHECK_TASK_DELAY_SEC, CHECK_TASK_DELAY_SEC, TimeUnit.SECONDS);
    }
}
