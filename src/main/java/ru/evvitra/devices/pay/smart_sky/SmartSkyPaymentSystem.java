/*
 * Drives a card and QR terminal reached through a bound Android service: init binds it, payment,
 * payback and closeShift each queue a blocking remote call on one worker thread, and close unbinds
 * it. Each queued operation first polls until the terminal reports a usable state. It then turns
 * the returned result code into onSuccess or onError on the shared PayCallback. The payContext and
 * callback fields are shared by the caller's thread, the worker thread and the binder callbacks.
 * onSuccess and onError clear both fields, so setCallback has to be called again before the next
 * operation.
 */
package ru.evvitra.devices.pay.smart_sky;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.elnodex.smartskyposlib.ISmartSkyPos;
import com.elnodex.smartskyposlib.ReconciliationResult;
import com.elnodex.smartskyposlib.State;
import com.elnodex.smartskyposlib.StateCallback;
import com.elnodex.smartskyposlib.TransactionCallback;
import com.elnodex.smartskyposlib.TransactionParams;
import com.elnodex.smartskyposlib.TransactionResult;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.devices.exceptions.PayException;
import ru.evvitra.devices.pay.PayCallback;
import ru.evvitra.devices.pay.PayContext;
import ru.evvitra.devices.pay.PaymentSystem;

import timber.log.Timber;

public class SmartSkyPaymentSystem extends PaymentSystem {
    /**
     * Set true only in onServiceConnected, once the binder has arrived; init skips binding and
     * close skips unbinding based on it.
     */
    private boolean isBounded = false;
    /**
     * Upper bound for checkTerminalConnected; with its 500 ms sleep this gives about 30 state
     * checks before the operation fails.
     */
    public static final int MAX_TERMINAL_WAIT_TIME_MS = 15000;

    /**
     * A single thread runs the operations one after another, so a second request waits until the
     * blocking remote call of the first one returns.
     */
    private final ExecutorService executorService;
    /**
     * Remote proxy, null until the service connects and null again after a disconnect or close.
     */
    private ISmartSkyPos iSmartSkyPos;
    private SmartSkySettings smartSkySettings;

    private Context context;
    private PayCallback callback;
    private PayContext payContext;

    /**
     * Registered for the whole binding and only logs terminal state; it reports nothing to the
     * caller.
     */
    private StateCallback stateCallback;
    /**
     * Passed into each payment, cancel, refund and qrRefund call so the terminal can report
     * progress and scanned QR data while that call blocks.
     */
    private TransactionCallback.Stub transactionCallback;

    private ServiceConnection serviceConnection;

    public SmartSkyPaymentSystem(Context context, SmartSkySettings smartSkySettings) {
        this.context = context;
        this.executorService = Executors.newSingleThreadExecutor();
        this.smartSkySettings = smartSkySettings;


        this.stateCallback = new StateCallback.Stub() {
            @Override
            public void onStateChanged(int state, String message) {
                Timber.d("State:%s, Message:%s", state, message);
            }
        };

        this.transactionCallback = new TransactionCallback.Stub() {
            @Override
            public void onStateChanged(int state, String message) {
                Timber.d("State:%s, Message:%s", state, message);

                // READY and STOPPED are not forwarded; every other state goes to the caller with a
                // flag saying whether the step can still be cancelled, e.g. CARD_READING arrives
                // with true.
                if (state != State.READY.getCode() && state != State.STOPPED.getCode()) {
                    callback.onStatusChange(payContext, message, 0, isStateStoppable(state));
                }

            }

            @Override
            public void onQrReading(String qrdata) {
                // Scanned QR text is handed on unchanged, with null as the second argument.
                callback.onQrReady(qrdata, null);
            }
        };

        this.serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                Timber.d("onServiceConnected");
                // Wraps the raw binder in the interface proxy; the state callback is registered
                // before isBounded becomes true.
                iSmartSkyPos = ISmartSkyPos.Stub.asInterface(iBinder);
                try {
                    iSmartSkyPos.registerStateCallback(stateCallback);
                } catch (RemoteException e) {
                    Timber.e(e);
                }
                isBounded = true;
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                Timber.d("onServiceDisconnected");
                iSmartSkyPos = null;
                isBounded = false;
                // Reports the loss to a running operation, if there is one; onError tells the
                // caller nothing when payContext or callback is already null.
                onError("Терминал отключен");
            }
        };

    }


    /**
     * Returns true for the ten card, QR and ecom reading states in which the customer is still
     * being waited for; any other code, including unknown ones, gives false.
     */
    private boolean isStateStoppable(int state) {
        if (state == State.CARD_READING.getCode()) {
            return true;
        }

        if (state == State.PIN_CODE_ENTERING.getCode()) {
            return true;
        }

        if (state == State.USE_CHIP_READER.getCode()) {
            return true;
        }

        if (state == State.PRESENT_CARD_AGAIN.getCode()) {
            return true;
        }

        if (state == State.USE_OTHER_INTERFACE.getCode()) {
            return true;
        }

        if (state == State.USE_MAG_READER.getCode()) {
            return true;
        }

        if (state == State.QR_LOADING.getCode()) {
            return true;
        }

        if (state == State.QR_AND_CARD_READING.getCode()) {
            return true;
        }

        if (state == State.QR_READING.getCode()) {
            return true;
        }

        if (state == State.ECOM_READING.getCode()) {
            return true;
        }

        return false;
    }

    /**
     * Reports only when both an operation context and a callback exist, but clears both in every
     * case, which ends the current operation.
     */
    private void onError(String message) {
        if (callback != null && payContext != null) {
            callback.onError(payContext, new PayException(message));
        }

        payContext = null;
        callback = null;
    }


    /**
     * Polls getState every 500 ms until the terminal is READY or has an UNFINISHED_OPERATION,
     * reporting a waiting status each round. After 15000 ms, or on any exception including an
     * interrupted sleep, it stops and fails through onError. Example: a terminal that becomes
     * READY at 1.2 s is first seen on the fourth check, at about 1.5 s, and the method returns
     * true.
     */
    private boolean checkTerminalConnected() {
        long mills = System.currentTimeMillis();
        boolean isConnected = false;

        while ((System.currentTimeMillis() - mills) < MAX_TERMINAL_WAIT_TIME_MS) {
            try {
                // A null proxy means the service has not connected yet, and it counts as not
                // connected.
                if (iSmartSkyPos != null) {
                    isConnected = iSmartSkyPos.getState() == State.READY.getCode()
                            || iSmartSkyPos.getState() == State.UNFINISHED_OPERATION.getCode();
                }
                if (!isConnected) {
                    callback.onStatusChange(payContext, "Ожидание терминала", 0, false);
                    Thread.sleep(500);
                } else {
                    break;
                }
            } catch (Exception e) {
                Timber.e(e);
                break;
            }
        }

        if (!isConnected) {
            onError("Терминал не подключен");
            Timber.d("Терминал не подключен");
        } else {
            Timber.d("Терминал подключен");
        }

        return isConnected;
    }

    @Override
    public void cancelCurrentOperation() {
        Timber.d("Отмена операции");
        // Runs on its own thread instead of the executor, because while a transaction runs the
        // executor's only thread is blocked in that remote call and the cancel would otherwise
        // wait behind it.
        new Thread(() -> {
            try {
                if (iSmartSkyPos != null) {
                    iSmartSkyPos.cancelCardReading();
                }
            } catch (RemoteException e) {
                Timber.e(e);
                onError(e.getMessage());
            }
        }).start();
    }


    /**
     * Stores the terminal slip as the only bank slip and the RRN as the payment identifier, then
     * reports success and clears the operation state.
     */
    private void onSuccess(ReconciliationResult reconciliationResult) {
        payContext.payment.setBankSleeps(Collections.singletonList(reconciliationResult.getSlip()));
        payContext.payment.setIdentifier(reconciliationResult.getRrn());
        callback.onSuccess(payContext);
        payContext = null;
        callback = null;
    }

    /**
     * The identifier stored here is what payback later sends to reverse the transaction, and the
     * QR flag set here makes payback choose qrRefund.
     */
    private void onSuccess(TransactionResult transactionResult) {
        payContext.payment.setBankSleeps(Collections.singletonList(transactionResult.getSlip()));
        payContext.payment.setIdentifier(transactionResult.getRrn());

        // transaction type "42" marks a QR payment
        String transactionType = transactionResult.getType();
        boolean isQrTransaction = transactionType != null && transactionType.equals("42");
        payContext.payment.setQr(isQrTransaction);
        callback.onSuccess(payContext);
        payContext = null;
        callback = null;
    }

    @Override
    public void closeShift(PayContext payContext) {
        // Stored before queuing so that checkTerminalConnected and the result handlers on the
        // worker thread report against this context.
        this.payContext = payContext;

        executorService.submit(() -> {
            if (!checkTerminalConnected()) {
                return;
            }

            try {
                ReconciliationResult reconciliationResult = iSmartSkyPos.reconciliation();
                // A result code of 0 means success; any other code fails the operation with the
                // terminal's message.
                if (reconciliationResult.getCode() != 0) {
                    onError(reconciliationResult.getMessage());
                } else {
                    onSuccess(reconciliationResult);
                }
            } catch (RemoteException e) {
                Timber.e(e);
                onError(e.getMessage());
            }
        });
    }

    @Override
    public void payment(PayContext payContext) {
        this.payContext = payContext;

        executorService.submit(() -> {
            if (!checkTerminalConnected()) {
                return;
            }

            try {
                // Only the amount is sent; the terminal's result supplies the slip, the RRN and
                // the transaction type.
                TransactionParams transactionParams = new TransactionParams(payContext.payment.getMoney());
                TransactionResult transactionResult = iSmartSkyPos.payment(transactionParams, transactionCallback);

                if (transactionResult.getCode() != 0) {
                    onError(transactionResult.getMessage());
                } else {
                    onSuccess(transactionResult);
                }
            } catch (RemoteException e) {
                Timber.e(e);
                onError(e.getMessage());
            }
        });
    }

    @Override
    public void close() {
        // Drops the current context without reporting to it; the callback field is left as it is.
        payContext = null;
        if (isBounded) {
            try {
                iSmartSkyPos.unregisterStateCallback(stateCallback);
            } catch (RemoteException e) {
                Timber.e(e);
            }
            // Unbinding happens only after a connection was made; isBounded and the proxy are
            // reset so a later init binds again.
            context.unbindService(serviceConnection);
            isBounded = false;
            iSmartSkyPos = null;
        }
    }

    @Override
    public PaymentSystemType getPaymentSystemType() {
        return PaymentSystemType.TERMINAL_INTEGRATION;
    }

    @Override
    public void init() {
        // Binding is asynchronous: isBounded and the proxy are set later in onServiceConnected,
        // and operations started before then wait in checkTerminalConnected.
        if (!isBounded) {
            Timber.e("init");
            Intent bindIntent = new Intent("com.elnodex.smartskypos.ISmartSkyPos");
            bindIntent.setPackage("com.elnodex.smartskypos");
            context.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void payback(PayContext payContext) {
        this.payContext = payContext;

        executorService.submit(() -> {
            if (!checkTerminalConnected()) {
                return;
            }

            try {
                // The original identifier, which is the RRN saved by onSuccess, tells the terminal
                // which transaction to reverse.
                TransactionParams transactionParams =
                        new TransactionParams(payContext.payment.getMoney(), payContext.payment.getIdentifier());
                TransactionResult transactionResult;
                // QR payments always go through qrRefund; card payments are cancelled while still
                // in the same shift and refunded otherwise, e.g. a card payment from an earlier
                // shift uses refund.
                if (payContext.payment.isQr()) {
                    transactionResult = iSmartSkyPos.qrRefund(transactionParams, transactionCallback);
                } else {
                    if (payContext.isSameShift) {
                        transactionResult = iSmartSkyPos.cancel(transactionParams, transactionCallback);
                    } else {
                        transactionResult = iSmartSkyPos.refund(transactionParams, transactionCallback);
                    }
                }

                if (transactionResult.getCode() != 0) {
                    onError(transactionResult.getMessage());
                } else {
                    onSuccess(transactionResult);
                }
            } catch (RemoteException e) {
                Timber.e(e);
                onError(e.getMessage());
            }
        });
    }

    @Override
    public boolean isTcp() {
        return false;
    }

}
