/*
 * Runs one payment-terminal transaction in an abstract activity. It binds to the SmartSkyPos
 * service, waits until the service is ready, then resolves terminal and currency before making the
 * blocking service call and returning its result through setResult. The flow runs from onCreate to
 * bindService, onConnected, onSspReady and startPayment. When the terminal or currency is missing,
 * the flow pauses in onTerminalSelect or onCurrencySelect until the subclass calls selectTerminal
 * or selectCurrency. Service calls run on one background HandlerThread, and volatile flags shared
 * with the main and binder threads keep finish and back presses from ending a running transaction.
 * A MOTO switch cancels card reading, waits for parameters, and reruns startPayment in its MOTO
 * branch.
 */
package com.elnodex.smartskyposlib.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.elnodex.smartskyposlib.Currency;
import com.elnodex.smartskyposlib.ISmartSkyPos;
import com.elnodex.smartskyposlib.Operation;
import com.elnodex.smartskyposlib.State;
import com.elnodex.smartskyposlib.StateCallback;
import com.elnodex.smartskyposlib.Terminal;
import com.elnodex.smartskyposlib.TerminalData;
import com.elnodex.smartskyposlib.TransactionCallback;
import com.elnodex.smartskyposlib.TransactionParams;
import com.elnodex.smartskyposlib.TransactionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the screen by implementing the remaining IPayment callbacks; selectTerminal,
 * selectCurrency and cancelCardReading are final here.
 */
public abstract class PaymentActivity extends FragmentActivity implements IPayment {

    private static final String TAG = "SSPAAR PaymentActivity";

    /**
     * Intent extra keys; type and transactionParams are required, and typeName is optional.
     */
    public static final String TYPE_KEY = "type";
    public static final String TYPE_NAME_KEY = "typeName";
    /**
     * Milliseconds onConnected keeps polling for a ready state before giving up.
     */
    private static final int SSP_CONNECTION_TIMEOUT = 30000;

    /**
     * Values for the type extra, matched in startPayment; the MOTO branch accepts only payment,
     * preAuth, refund and cancel.
     */
    public static final String TYPE_PAYMENT = "payment";
    public static final String TYPE_QR_PAYMENT = "qrPayment";
    public static final String TYPE_REFUND = "refund";
    public static final String TYPE_QR_REFUND = "qrRefund";
    public static final String TYPE_PRE_AUTH = "preAuth";
    public static final String TYPE_PRE_AUTH_CONFIRM = "preAuthConfirm";
    public static final String TYPE_ECOM_PAYMENT = "ecomPayment";
    public static final String TYPE_CANCEL = "cancel";
    public static final String TYPE_B2C_CARD_TRANSFER = "b2c_card_transfer";

    public static final String RESULT_KEY = "transactionResult";
    public static final String PARAMS_KEY = "transactionParams";

    private ISmartSkyPos smartSkyPos;

    /**
     * Set after either outcome of bindService, so onDestroy calls unbindService whenever a bind
     * was attempted.
     */
    private volatile boolean shouldUnbind = false;
    /**
     * True while a transaction call is running; finish() and onBackPressed do nothing while it is
     * set.
     */
    private volatile boolean inProgress = false;
    /**
     * Once set, service state updates are no longer forwarded and onSspReady will not start again.
     */
    private volatile boolean isFinished = false;
    /**
     * Set before card reading is cancelled, so the cancelled call's 301 result is held back
     * instead of being delivered.
     */
    private volatile boolean isMotoTransactionStarted = false;
    /**
     * Makes the next startPayment take the MOTO branch.
     */
    private volatile boolean isMotoParamsReceived = false;

    /**
     * Created in the constructor but started in onCreate; its handler serialises all posted
     * service work.
     */
    private final HandlerThread handlerThread;
    private Handler handler;

    TransactionParams transactionParams;
    String type = null;
    private String typeName = null;

    /**
     * Copied from one of the per-operation flags in startPayment, just before the blocking call;
     * it stays false for other types.
     */
    private Boolean isMotoAllowed = false;
    /**
     * Filled in onSspReady from operation type codes "00", "10" and "20"; when several terminals
     * carry the same code, the last one read wins.
     */
    private Boolean isMotoAllowedForPayment = false;
    private Boolean isMotoAllowedForPreAuth = false;
    private Boolean isMotoAllowedForRefund = false;

    /**
     * Collects every currency of every operation of every terminal, with duplicates kept.
     */
    protected List<Currency> currencies = new ArrayList<>();

    public PaymentActivity() {
        handlerThread = new HandlerThread("PaymentActivity_handlerThread");
    }

    /**
     * A touch-down while an EditText has focus clears that focus and hides the keyboard; the event
     * is still dispatched normally afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (v instanceof EditText) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The handler must exist before binding, because onConnected posts to it.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        Intent intent = getIntent();
        // Without an intent, type or params, the activity finishes with RESULT_CANCELED and never
        // binds.
        if (intent == null) {
            onFailed();
            return;
        }
        TransactionParams params = intent.getParcelableExtra(PARAMS_KEY);
        type = intent.getStringExtra(TYPE_KEY);
        if (type == null || params == null) {
            onFailed();
            return;
        }
        this.transactionParams = params;
        this.typeName = intent.getStringExtra(TYPE_NAME_KEY);
        bindService();
    }

    private void bindService() {
        Log.i(TAG, "bindService");
        // The explicit package directs the intent to the SmartSkyPos app's service.
        Intent intent = new Intent("com.elnodex.smartskypos.ISmartSkyPos");
        intent.setPackage("com.elnodex.smartskypos");
        if (bindService(intent, connection, BIND_AUTO_CREATE)) {
            shouldUnbind = true;
        } else {
            Log.i(TAG, "bindService failed");
            shouldUnbind = true;
            onFailed();
        }
    }

    /**
     * Connection callbacks store or clear the remote interface; clearing it makes onDestroy skip
     * unregistering.
     */
    private final ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            smartSkyPos = ISmartSkyPos.Stub.asInterface(service);
            onConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            smartSkyPos = null;
        }
    };

    /**
     * Runs on a binder thread and forwards service states to the subclass, except READY and
     * UNFINISHED_OPERATION, and stops after a result.
     */
    private final StateCallback.Stub callback = new StateCallback.Stub() {

        @Override
        public void onStateChanged(int code, String description) {
            Log.i(TAG, "onStateChanged " + code);
            if (code != State.READY.getCode() && code != State.UNFINISHED_OPERATION.getCode() && !isFinished) {
                updateState(code, description);
            }
        }
    };

    private void updateState(int code, String description) {
        onStateChanged(code, description);
    }

    private void onConnected() {
        Log.i(TAG, "onConnected");

        // Polls getState every 50 ms for up to 30000 ms, about 600 polls. A ready or
        // unfinished-operation state returns straight after onSspReady. A timeout or
        // RemoteException falls through to onSspConnectionError, which fails the activity.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    smartSkyPos.registerStateCallback(callback);
                    final long timeout = System.currentTimeMillis() + SSP_CONNECTION_TIMEOUT;
                    while (System.currentTimeMillis() < timeout) {
                        int state = smartSkyPos.getState();
                        Log.i(TAG, "state " + state);
                        if (state == State.READY.getCode() || state == State.UNFINISHED_OPERATION.getCode()) {
                            onSspReady();
                            return;
                        }
                        SystemClock.sleep(50);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                onSspConnectionError();
            }
        });
    }

    /**
     * Unregisters the state callback and unbinds before stopping the looper; quitSafely still lets
     * messages that are already due run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (smartSkyPos != null) {
                smartSkyPos.unregisterStateCallback(callback);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (shouldUnbind) {
            unbindService(connection);
            shouldUnbind = false;
        }
        handlerThread.quitSafely();
    }

    private void onSspReady() {
        Log.i(TAG, "onSspReady");
        // Keeps a second ready signal from restarting a running or finished transaction.
        if (inProgress || isFinished) return;
        this.isFinished = false;

        // Reads terminal data on the handler thread, gathers currencies and MOTO flags, and then
        // chooses one path.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "getTerminalData");
                try {
                     TerminalData terminalData = smartSkyPos.getTerminalData();

                    if(terminalData.getTerminals() != null){
                        for(Terminal terminal: terminalData.getTerminals()){
                            if(terminal.getOperations() != null){
                                for(Operation operation: terminal.getOperations()){
                                    if(operation.getCurrencies() != null){
                                        currencies.addAll(operation.getCurrencies());
                                    }
                                    if(operation.getType() != null){
                                        switch (operation.getType()) {
                                            case "00":
                                                isMotoAllowedForPayment = operation.getEnableMoto();
                                                break;
                                            case "10":
                                                isMotoAllowedForPreAuth = operation.getEnableMoto();
                                                break;
                                            case "20":
                                                isMotoAllowedForRefund = operation.getEnableMoto();
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    Log.i(TAG, "isMotoAllowedForPayment " + isMotoAllowedForPayment.toString());
                    Log.i(TAG, "isMotoAllowedForPreAuth " +  isMotoAllowedForPreAuth.toString());
                    Log.i(TAG, "isMotoAllowedForRefund " + isMotoAllowedForRefund.toString());

                    // The checks run in order. With no terminal id, the subclass is asked to pick
                    // a terminal. With a terminal id but no currency, the matching terminal's
                    // operation drives onCurrencySelect, or startPayment runs when it has no such
                    // operation. With both set, only typeName is filled. An empty or null terminal
                    // list, or no id match, reaches startPayment at the end.
                    if(transactionParams.getTerminalId() == null && terminalData.getTerminals() != null  && terminalData.getTerminals().size() != 0){
                        onTerminalSelect(terminalData.getTerminals());
                        return;
                    }
                    else if(transactionParams.getCurrencyCode() == null && terminalData.getTerminals() != null  && terminalData.getTerminals().size() != 0){

                        for(Terminal terminal: terminalData.getTerminals()){
                            if(terminal.getTerminalId() != null && terminal.getTerminalId().equals(transactionParams.getTerminalId())){

                                // Example: terminal id T1 with no currency and a T1 entry whose
                                // operation matches type leads to onCurrencySelect with that
                                // operation's currencies, then a return.
                                Operation operation = Utils.getOperationByType(terminal, type);
                                if(typeName == null && operation != null) {
                                    typeName = operation.getName();
                                }

                                if(operation != null){
                                    onCurrencySelect(operation.getCurrencies());
                                } else {
                                    startPayment();
                                }
                                return;
                            }
                        }
                    }
                    else if(terminalData.getTerminals() != null  && terminalData.getTerminals().size() != 0){

                        for(Terminal terminal: terminalData.getTerminals()){
                            if(terminal.getTerminalId() != null && terminal.getTerminalId().equals(transactionParams.getTerminalId())){

                                Operation operation = Utils.getOperationByType(terminal, type);
                                if(typeName == null && operation != null) {
                                    typeName = operation.getName();
                                }
                            }
                        }
                    }
                    startPayment();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    onFailed();
                }
            }
        });
    }

    /**
     * Returns the installed SmartSkyPos versionName, or null when that package is not found.
     */
    private String getSspVersion() {
        try {
            String sspVersionName = getPackageManager().getPackageInfo("com.elnodex.smartskypos", 0).versionName;
            Log.i(TAG, "SSP version: " + sspVersionName);
            return sspVersionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Posted to the handler thread, so it runs after earlier posted work. inProgress is set first
     * so that finish and back are ignored for the whole blocking call.
     */
    private void startPayment() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "startPayment");
                inProgress = true;

                try {

                    onTransactionStarted();

                    // Per-call callback that ignores state changes, which the registered state
                    // callback already covers, and passes QR links to onQrLinkReceived.
                    TransactionCallback.Stub transactionCallback = new TransactionCallback.Stub() {
                        @Override
                        public void onStateChanged(int code, String description) throws RemoteException {

                        }

                        @Override
                        public void onQrReading(String link) throws RemoteException {
                            Log.i(TAG, "onQrReading " + link);
                            onQrLinkReceived(link);
                        }
                    };

                    // In the MOTO branch, cancel is sent through refund, and the result is
                    // delivered without the 301 check.
                    if(isMotoParamsReceived) {
                        Log.e(TAG, "Start MOTO transaction");

                        TransactionResult result;
                        if (TYPE_PAYMENT.equals(type)) {
                            result = smartSkyPos.payment(transactionParams, transactionCallback);
                        } else if (TYPE_PRE_AUTH.equals(type)) {
                            result = smartSkyPos.preAuth(transactionParams, transactionCallback);
                        } else if (TYPE_REFUND.equals(type) || TYPE_CANCEL.equals(type)) {
                            result = smartSkyPos.refund(transactionParams, transactionCallback);
                        } else {
                            // inProgress is cleared before onFailed; otherwise its finish() would
                            // be ignored.
                            inProgress = false;
                            onFailed();
                            return;
                        }

                        // Both flags change before onResult, so its finish() is not blocked.
                        isFinished = true;
                        inProgress = false;
                        Log.i(TAG, "onTransactionResult");
                        onTransactionResult(result);
                        onResult(result);
                    } else {
                        TransactionResult result;
                        if (TYPE_PAYMENT.equals(type)) {
                            // isMotoAllowed is set before the call blocks, so the screen can query
                            // it during card reading.
                            isMotoAllowed = isMotoAllowedForPayment;
                            result = smartSkyPos.payment(transactionParams, transactionCallback);
                        } else if (TYPE_QR_PAYMENT.equals(type)) {
                            result = smartSkyPos.qrPayment(transactionParams, transactionCallback);
                        } else if (TYPE_CANCEL.equals(type)) {
                            isMotoAllowed = isMotoAllowedForRefund;
                            result = smartSkyPos.cancel(transactionParams, transactionCallback);
                        } else if (TYPE_REFUND.equals(type)) {
                            isMotoAllowed = isMotoAllowedForRefund;
                            result = smartSkyPos.refund(transactionParams, transactionCallback);
                        } else if (TYPE_PRE_AUTH.equals(type)) {
                            isMotoAllowed = isMotoAllowedForPreAuth;
                            result = smartSkyPos.preAuth(transactionParams, transactionCallback);
                        } else if (TYPE_PRE_AUTH_CONFIRM.equals(type)) {
                            result = smartSkyPos.preAuthConfirm(transactionParams, transactionCallback);
                        } else if (TYPE_ECOM_PAYMENT.equals(type)) {
                            result = smartSkyPos.ecomPayment(transactionParams, transactionCallback);
                        } else if (TYPE_QR_REFUND.equals(type)) {
                            result = smartSkyPos.qrRefund(transactionParams, transactionCallback);
                        } else if (TYPE_B2C_CARD_TRANSFER.equals(type)) {
                            result = smartSkyPos.b2cCardTransfer(transactionParams, transactionCallback);
                        } else {
                            inProgress = false;
                            onFailed();
                            return;
                        }
                        Log.i(TAG, "onTransactionResult");

                        // Card reading was cancelled to switch to MOTO; keep waiting for its params
                        if(isMotoTransactionStarted
                                && result.getCode() == 301)
                        {
                            // Here inProgress stays true and isFinished false, so back presses are
                            // still ignored until a MOTO run or a restarted card run delivers its
                            // result.
                            Log.e(TAG, "THIS IS MOTO!!!");
                        } else {
                            isFinished = true;
                            inProgress = false;
                            onTransactionResult(result);
                            onResult(result);
                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // A failed remote call ends the flow the same way as a failed bind.
                    isFinished = true;
                    inProgress = false;
                    onFailed();
                }
            }
        });
    }

    /**
     * After onTerminalSelect, this stores the chosen terminal id. It starts payment unless the
     * operation offers currencies and no currency code is set yet, in which case it asks for one.
     */
    @Override
    public final void selectTerminal(Terminal terminal) {

        Log.i(TAG, "onTerminalSelected tid:" + terminal.getTerminalId());
        transactionParams.setTerminalId(terminal.getTerminalId());

        Operation operation = Utils.getOperationByType(terminal, type);
        if(typeName == null && operation != null) {
            typeName = operation.getName();
        }

        if (operation == null || operation.getCurrencies() == null || operation.getCurrencies().size() == 0 || transactionParams.getCurrencyCode() != null) {
            startPayment();
        } else {
            onCurrencySelect(operation.getCurrencies());
        }
    }

    /**
     * Stores the chosen currency code and starts the transaction.
     */
    @Override
    public final void selectCurrency(Currency currency) {
        Log.i(TAG, "onCurrencySelected code: " + currency.getCurrencyCode());
        transactionParams.setCurrencyCode(currency.getCurrencyCode());
        startPayment();
    }

    private void onSspConnectionError() {
        onFailed();
    }

    /**
     * Returns RESULT_OK with the result extra; callers clear inProgress first so finish takes
     * effect.
     */
    private void onResult(TransactionResult result) {
        Log.i(TAG, "onResult");
        Intent data = new Intent();
        data.putExtra(RESULT_KEY, result);
        setResult(RESULT_OK, data);
        finish();
    }

    private void onFailed() {
        Log.i(TAG, "onFailed");
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Uses its own thread because the handler thread is blocked inside the transaction call, so a
     * posted cancel would wait for that call to end. It does nothing while disconnected.
     */
    @Override
    public final void cancelCardReading() {
        Log.i(TAG, "cancelCardReading");
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    if (smartSkyPos != null) {
                        smartSkyPos.cancelCardReading();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onMotoTransactionStarted() {
        // The flag must be set before the cancel, so startPayment sees it when the cancelled call
        // returns 301.
        isMotoTransactionStarted = true;
        cancelCardReading();
    }

    @Override
    public void onMotoParamsReceived() {
        // The rerun is queued on the handler thread, so it starts only after the earlier card call
        // has returned.
        isMotoParamsReceived = true;
        startPayment();
    }

    @Override
    public void cancelMotoTransaction(){
        // Clears the MOTO flag and restarts the normal card flow after cancelling any reading.
        isMotoTransactionStarted = false;
        cancelCardReading();
        startPayment();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored during a transaction. Otherwise it returns RESULT_OK with a result coded
        // 301, the same code startPayment checks after a MOTO switch.
        if (inProgress) {
            return;
        }

        Intent data = new Intent();
        TransactionResult transactionResult = new TransactionResult();
        transactionResult.setCode(301);
        data.putExtra(RESULT_KEY, transactionResult);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // A finish requested during a transaction is dropped, not deferred.
        if (inProgress) {
            return;
        }
        super.finish();
    }

    @Override
    public TransactionParams getTransactionParams() {
        return transactionParams;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getTypeName() {
        return typeName;
    }

    @Override
    public Boolean isMotoAllowed() {
        // Meaningful only after startPayment has copied the flag for the current type.
        return isMotoAllowed;
    }

    @Override
    public List<Currency> getConfigCurrencies() {
        // Returns the live list that onSspReady appends to on the handler thread.
        return currencies;
    }
}
