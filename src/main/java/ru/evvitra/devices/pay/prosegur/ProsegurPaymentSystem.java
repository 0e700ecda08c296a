/*
 * Runs cash sales and payouts on a cash recycler through its HTTP API and reports each outcome to
 * a PayCallback. payment posts a sale, payback posts a dispense and cancelCurrentOperation posts a
 * cancel, all through the shared ProsegurApi from ProsegurConnectionFactory with asynchronous
 * Retrofit callbacks. The current PayContext and PayCallback are the shared state: onSuccess and
 * onError report the result, stop status polling and clear both, so setCallback must be called
 * again before each new operation. When a sale or dispense call fails without a response, a
 * single-thread scheduler polls the sale status every three seconds and settles the operation from
 * the reported totals. The polling task locks the same instance monitor that the synchronized
 * methods use.
 */
package ru.evvitra.devices.pay.prosegur;

import android.content.Context;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.exceptions.PayException;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.pay.PayCallback;
import ru.evvitra.devices.pay.PayContext;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.devices.pay.prosegur.api.ProsegurApi;
import ru.evvitra.devices.pay.prosegur.api.ProsegurConnectionFactory;
import ru.evvitra.devices.pay.prosegur.api.model.BaseRes;
import ru.evvitra.devices.pay.prosegur.api.model.CancelReq;
import ru.evvitra.devices.pay.prosegur.api.model.CancelRes;
import ru.evvitra.devices.pay.prosegur.api.model.SaleReq;
import ru.evvitra.devices.pay.prosegur.api.model.SaleRes;
import ru.evvitra.devices.pay.prosegur.api.model.SaleResultType;
import ru.evvitra.devices.pay.prosegur.api.model.SaleStatusType;
import ru.evvitra.devices.pay.prosegur.api.model.StatusSaleRes;

import timber.log.Timber;

public class ProsegurPaymentSystem extends PaymentSystem {

    private final ProsegurSettings prosegurSettings;
    private final OkHttpClient     noAuthClient;
    private final Gson             gson;

    /**
     * Set by setCallback and cleared by onSuccess and onError; payment, payback,
     * cancelCurrentOperation and onSuccess call it without a null check.
     */
    private PayCallback payCallback;
    /**
     * The operation in progress. The polling task compares against it by identity to learn whether
     * its own operation has already been settled or replaced.
     */
    private PayContext  payContext;

    /**
     * A single thread, so at most one status poll runs at a time.
     */
    private final ScheduledExecutorService           executorService  = Executors.newSingleThreadScheduledExecutor();
    /**
     * Handle of the current poll. Each startPaymentCheckProcess replaces it and
     * stopPaymentCheckProcess cancels it.
     */
    ScheduledFuture<?> scheduledFuture;
    private Context context;

    public ProsegurPaymentSystem(Context context, Gson gson, ProsegurSettings prosegurSettings, OkHttpClient noAuthOkHttpClient) {
        this.context = context;
        this.gson = gson;
        this.prosegurSettings = prosegurSettings;
        this.noAuthClient = noAuthOkHttpClient;
    }

    /**
     * Reports only when both a callback and a context are present, so a second settle after the
     * operation was cleared stays silent. It then stops polling and clears the state.
     */
    private synchronized void onError(final String error) {
        if (payCallback != null && payContext != null) {
            payCallback.onError(payContext, new PayException(error));
        }

        stopPaymentCheckProcess();

        payContext = null;
        payCallback = null;
    }

    /**
     * Asks the device to cancel the sale for this device id and the receipt's store. It needs
     * payCallback and payContext set and does not settle the operation itself, so callers report
     * the result. A failed call or a PrintException from getConnection is only logged.
     */
    @Override
    public synchronized void cancelCurrentOperation() {

        Timber.d("Отмена операции");
        payCallback.onStatusChange(payContext, "Intentando cancelar la operación actual...", 5 * 60 * 1000, true);
        try {
            ProsegurApi prosegurApi = ProsegurConnectionFactory.getConnection(context, prosegurSettings, noAuthClient);
            CancelReq cancelReq = new CancelReq();
            cancelReq.deviceId = prosegurSettings.deviceId;
            cancelReq.posId = payContext.receipt.getStoreId();
            prosegurApi.cancelSale(cancelReq).enqueue(new Callback<CancelRes>() {
                @Override
                public void onResponse(Call<CancelRes> call, Response<CancelRes> response) {

                    if (response.isSuccessful()) {
                        CancelRes body = response.body();
                    }

                }

                @Override
                public void onFailure(Call<CancelRes> call, Throwable t) {
                    Timber.e(t);
                }
            });

        } catch (PrintException e) {
            Timber.e(e);
        }

    }

    private synchronized void onSuccess() {
        payCallback.onSuccess(payContext);

        stopPaymentCheckProcess();

        payContext = null;
        payCallback = null;
    }

    @Override
    public void init() {

    }

    /**
     * Shift closing needs no device request. It reports success at once, which also clears the
     * callback and the context.
     */
    @Override
    public synchronized void closeShift(PayContext payContext) {
        this.payContext = payContext;
        onSuccess();

    }

    @Override
    public synchronized void payment(PayContext payContext) {
        this.payContext = payContext;
        payCallback.onStatusChange(payContext, "Operación de pago", 30 * 60 * 1000, true);
        try {
            ProsegurApi prosegurApi = ProsegurConnectionFactory.getConnection(context, prosegurSettings, noAuthClient);
            SaleReq saleReq = new SaleReq();
            saleReq.deviceId = prosegurSettings.deviceId;
            saleReq.operationId = this.payContext.payment.getUuid();
            saleReq.posId = this.payContext.receipt.getStoreId();
            // Amount is sent in minor currency units
            saleReq.amount = this.payContext.payment.getValue().movePointRight(2).longValue();
            saleReq.currency = prosegurSettings.currency;

            // The method returns once the request is queued; the outcome arrives later in one of
            // the callbacks below.
            prosegurApi.sale(saleReq).enqueue(new Callback<SaleRes>() {
                @Override
                public void onResponse(Call<SaleRes> call, Response<SaleRes> response) {
                    if (response.isSuccessful()) {
                        SaleRes saleRes = response.body();

                        // The device answers with a result string, mapped here to SaleResultType;
                        // any result other than OK ends the operation with an error.
                        SaleResultType saleResultType = SaleResultType.safetyValueOf(saleRes.result);
                        if (saleResultType == SaleResultType.OK) {
                            // Totals come back in minor units and are moved back two places. For
                            // example, 1500 deposited and 500 dispensed give money 15.00 and
                            // change 5.00.
                            payContext.payment.setMoney(BigDecimal.valueOf(saleRes.totalDeposited).movePointLeft(2));
                            payContext.payment.setChange(BigDecimal.valueOf(saleRes.totalDispensed).movePointLeft(2));
                            onSuccess();
                        } else {

                            // The cancel must run before onError, because onError clears
                            // payContext and cancelCurrentOperation reads the store id from it.
                            if (saleResultType == SaleResultType.TRANSACTION_IN_PROGRESS) {
                                cancelCurrentOperation();
                            }

                            onError(SaleResultType.toErrorText(saleRes.result));

                        }

                    } else {
                        // A non-2xx reply ends the operation with the message parsed from the
                        // error body.
                        onError(createErrorTextFromResponse(response.errorBody()));
                    }
                }

                // A failed call leaves the sale's state unknown, so the operation is settled by
                // status polling instead of by an error.
                @Override
                public void onFailure(Call<SaleRes> call, Throwable t) {
                    Timber.e(t);
                    startPaymentCheckProcess();
                }
            });

        } catch (PrintException e) {
            // A PrintException here means the connection could not be built, so nothing was sent.
            Timber.e(e);
            onError(e.getMessage());
        }
    }

    /**
     * Stops polling and drops the shared ProsegurApi so the next getConnection rebuilds it from
     * the current settings; the callback is kept.
     */
    @Override
    public synchronized void close() {
        stopPaymentCheckProcess();
        payContext = null;
        ProsegurConnectionFactory.close();
    }

    @Override
    public PaymentSystemType getPaymentSystemType() {
        return PaymentSystemType.CASH;
    }

    @Override
    public void setCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    @Override
    public boolean isTcp() {
        return false;
    }

    /**
     * Follows the same flow as payment but posts a dispense. It succeeds only when the device
     * reports OK and totalNotDispensed is 0, and unlike payment it writes no money or change back
     * to the payment. A transport failure also switches to status polling.
     */
    @Override
    public synchronized void payback(PayContext payContext) {
        this.payContext = payContext;
        payCallback.onStatusChange(payContext, "Operación de retiro", 30 * 60 * 1000, true);
        try {
            ProsegurApi prosegurApi = ProsegurConnectionFactory.getConnection(context, prosegurSettings, noAuthClient);
            SaleReq dispenseReq = new SaleReq();
            dispenseReq.deviceId = prosegurSettings.deviceId;
            dispenseReq.operationId = this.payContext.payment.getUuid();
            dispenseReq.posId = this.payContext.receipt.getStoreId();
            dispenseReq.amount = this.payContext.payment.getValue().movePointRight(2).longValue();
            dispenseReq.currency = prosegurSettings.currency;

            prosegurApi.dispense(dispenseReq).enqueue(new Callback<SaleRes>() {
                @Override
                public void onResponse(Call<SaleRes> call, Response<SaleRes> response) {
                    if (response.isSuccessful()) {
                        SaleRes dispenseRes = response.body();

                        SaleResultType dispenseResultType = SaleResultType.safetyValueOf(dispenseRes.result);
                        if (dispenseResultType == SaleResultType.OK) {
                            // A nonzero totalNotDispensed means the device paid out less than
                            // asked, which is reported as not enough cash.
                            if (dispenseRes.totalNotDispensed == 0) {
                                onSuccess();
                            } else {
                                onError("No hay suficiente efectivo para retirar");
                            }

                        } else {
                            onError(SaleResultType.toErrorText(dispenseRes.result));
                        }

                    } else {
                        onError(createErrorTextFromResponse(response.errorBody()));
                    }
                }

                @Override
                public void onFailure(Call<SaleRes> call, Throwable t) {
                    Timber.e(t);
                    startPaymentCheckProcess();
                }
            });

        } catch (PrintException e) {
            Timber.e(e);
            onError(e.getMessage());
        }
    }

    /**
     * Each caller shown here holds the instance lock. cancel(true) interrupts a poll that is
     * mid-request, and it has no effect when no poll exists or the poll has finished.
     */
    private void stopPaymentCheckProcess() {
        if (scheduledFuture != null) {
            scheduledFuture.cancel(true);
        }
    }

    // Polls the device every few seconds until the pending sale is finished
    private synchronized void startPaymentCheckProcess() {
        // Cancel any earlier poll first so only one task checks the status.
        stopPaymentCheckProcess();
        payCallback.onStatusChange(payContext, "Sin conexión. Espere hasta que se complete el proceso de pago.", 0, true);
        // The operation this poll belongs to. Once onSuccess, onError or close clears payContext,
        // or a new operation replaces it, the task ignores its results.
        final PayContext checkContext = payContext;

        // Runs at once, then three seconds after each run ends. Every exception is caught inside,
        // because an uncaught one would cancel all later runs.
        scheduledFuture = executorService.scheduleWithFixedDelay(() -> {
            Timber.d("PaymentCheckProcess");
            try {
                // The HTTP call runs on the executor thread before the lock is taken, so the
                // synchronized methods are not blocked while it waits.
                Call<StatusSaleRes> statusSaleCall = ProsegurConnectionFactory.getConnection(context, prosegurSettings, noAuthClient).statusSale();
                Response<StatusSaleRes> statusSaleRes = statusSaleCall.execute();
                synchronized (ProsegurPaymentSystem.this) {
                if (payContext != checkContext) {
                    return;
                }
                if (statusSaleRes.isSuccessful()) {
                    StatusSaleRes statusSaleBody = statusSaleRes.body();
                    Timber.d("Sale status: " + statusSaleBody.statusSale);
                    // Only FINISHED settles the operation; any other status leaves polling running
                    // for the next round.
                    if (statusSaleBody.statusSale == SaleStatusType.FINISHED) {
                        // The receipt type chooses the check: a RETURN must have dispensed
                        // everything, and a SALE must have taken at least the amount in minor
                        // units with nothing left undispensed. For a 10.00 sale (1000), deposited
                        // 1200 with notDispensed 0 succeeds, while deposited 900 reports an error.
                        if (payContext.receipt.getDocumentType() == DocType.RETURN) {
                            if (statusSaleBody.totalNotDispensed == 0) {
                                onSuccess();
                            } else {
                                onError("No hay suficiente efectivo para retirar");
                            }
                        } else if (payContext.receipt.getDocumentType() == DocType.SALE) {
                            if (statusSaleBody.totalDeposited >= payContext.payment.getValue().movePointRight(2).longValue()
                                    && statusSaleBody.totalNotDispensed == 0) {
                                onSuccess();
                            } else {
                                onError("Hubo un error durante el pago.");
                            }
                        } else {
                            onError("Some error");
                        }
                    }
                } else {
                    // A non-2xx status reply also ends the operation.
                    onError(createErrorTextFromResponse(statusSaleRes.errorBody()));
                }
                }


            } catch (Exception e) {
                // Network and parse failures are only logged, and the next run tries again.
                Timber.e(e);
            }
        }, 0, 3, TimeUnit.SECONDS);
    }

    /**
     * Parses the error body as BaseRes JSON and returns its message. A null body, an unreadable
     * stream or invalid JSON yields the text Error.
     */
    private String createErrorTextFromResponse(ResponseBody errorBody) {
        String errorText;
        try {
            String err = errorBody.string();
            BaseRes res = gson.fromJson(err, BaseRes.class);
            errorText = res.message;
        } catch (Exception e) {
            Timber.e(e);
            errorText = "Error";
        }

        return errorText;
    }
}
