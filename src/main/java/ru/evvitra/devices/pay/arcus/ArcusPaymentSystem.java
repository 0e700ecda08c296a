/*
 * Connects the app's PaymentSystem contract to the Arcus2 terminal service, which runs as a bound
 * Android service. One shared instance binds the service in init(). Once the service is connected,
 * it registers connection, transaction and printer listeners and pushes a configuration built from
 * ArcusSettings. payment, payback and closeShift each store the PayContext, check that the
 * terminal is connected and submit a Transaction. The result arrives later through the transaction
 * listener, which reports success or error to the stored callback. payContext and callback are
 * state shared by all operations and are cleared after each reported outcome, so setCallback must
 * be called again before every operation.
 */
package ru.evvitra.devices.pay.arcus;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcelable;

import com.alnolix.pclservice.Fonts;
import com.ru.ingenico.android.arcus2.Arcus2ServiceExtended;
import com.ru.ingenico.android.arcus2.Configuration;
import com.ru.ingenico.android.arcus2.OnConnectionStateListener;
import com.ru.ingenico.android.arcus2.OnPrinterEventListener;
import com.ru.ingenico.android.arcus2.OnTransactionStateListener;
import com.ru.ingenico.android.arcus2.Operation;
import com.ru.ingenico.android.arcus2.Protocol;
import com.ru.ingenico.android.arcus2.ResponseCode;
import com.ru.ingenico.android.arcus2.Terminal;
import com.ru.ingenico.android.arcus2.Transaction;
import com.ru.ingenico.android.arcus2.exception.OperationNotSupportedByProtocolException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.devices.exceptions.PayException;
import ru.evvitra.devices.pay.PayCallback;
import ru.evvitra.devices.pay.PayContext;
import ru.evvitra.devices.pay.PaymentSystem;

import timber.log.Timber;

public class ArcusPaymentSystem extends PaymentSystem {

    private final Context context;
    /**
     * Set true only in onServiceConnected and false in onServiceDisconnected; init uses it to
     * choose between binding and reconfiguring.
     */
    private boolean isBounded = false;
    /**
     * 60 * 1000 = 60000 ms, passed with every status update sent to the callback.
     */
    private static final Integer DEF_STATUS_TIMEOUT = 60 * 1000;
    private ArcusSettings arcusSettings;

    /**
     * Submits CLOSE_DAY; its outcome comes back through transactionStateListener like every other
     * operation, and if the terminal is not connected the error is reported and nothing is sent.
     */
    @Override
    public void closeShift(PayContext payContext) {

        // Stored before the connection check so that the not-connected error reaches this
        // context's callback.
        this.payContext = payContext;

        if (!checkTerminalConnected()) return;

        Transaction transaction = new Transaction();
        transaction.setOperation(Operation.CLOSE_DAY);

        try {
            arcus2ServiceExtended.doTransaction(transaction);
        } catch (OperationNotSupportedByProtocolException e) {
            Timber.e(e);
            onError("Не поддерживается терминалом");
        }

    }

    @Override
    public boolean isTcp() {
        // Settings that are still null count as not TCP.
        return arcusSettings != null && arcusSettings.connectionType == ArcusConnectionType.TCP;
    }

    /**
     * Открываем соединение с терминалов
     */
    @Override
    public void init() {

        // The first call binds the service; later calls on a bound service only rebuild the
        // configuration with the current settings.
        if (!isBounded) {

            Intent intent = new Intent(context, Arcus2ServiceExtended.class);
            // The service starts with timeouts, family, edition and port; the device address for
            // non-TCP links is added later by updateConfiguration.
            intent.putExtra("configuration", (Parcelable) createConfigurationBuilder().build());

            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        } else if (arcus2ServiceExtended != null) {
            updateConfiguration();
        }

    }

    /**
     * Sets a 30 s command timeout and a 60 s sale dialog timeout; family and edition are set only
     * when not AUTO, and the port only for TCP. Requires arcusSettings to be non-null.
     */
    private Configuration.Builder createConfigurationBuilder() {

        Configuration.Builder builder = new Configuration.Builder()
                //Set command timeout and time unit.
                .arcus2Timeout(30000, TimeUnit.MILLISECONDS)
                //Set sale dialog timeout and time unit.
                .arcus2DialogTimeout(60000, TimeUnit.MILLISECONDS)
                //Request USB permission on attach.
                .requestUsbPermissionOnAttach(true);

        if (arcusSettings.softwareFamily != ArcusFamilyType.AUTO) {
            builder.arcus2SoftwareFamily(arcusSettings.softwareFamily.value);
        }

        if (arcusSettings.softwareEdition != ArcusEditionType.AUTO) {
            builder.arcus2SoftwareEdition(arcusSettings.softwareEdition.value);
        }

        if (arcusSettings.connectionType == ArcusConnectionType.TCP) {
            builder.arcus2Port(arcusSettings.port);
        }

        return builder;
    }

    @Override
    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    private static ArcusPaymentSystem instance;

    private PayCallback callback;
    private PayContext payContext;

    private Arcus2ServiceExtended arcus2ServiceExtended;
    private ServiceConnection serviceConnection;
    private OnConnectionStateListener onConnectionStateListener;
    private OnTransactionStateListener transactionStateListener;
    private OnPrinterEventListener printerEventListener;


    /**
     * The first call creates the instance with its context; later calls only replace the settings
     * and keep the first context, and the configuration is rebuilt from the new settings on the
     * next init.
     */
    public static ArcusPaymentSystem getInstance(Context context, ArcusSettings arcusSettings) {
        if (instance == null) {
            instance = new ArcusPaymentSystem(context, arcusSettings);
        } else {
            instance.arcusSettings = arcusSettings;
        }
        return instance;
    }

    private ArcusPaymentSystem(Context context, ArcusSettings arcusSettings) {
        this.context = context;
        this.arcusSettings = arcusSettings;
        // Bound by init; all service state and listener wiring happen in these callbacks.
        this.serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {

                //Get the Arcus2 service from the binder.
                arcus2ServiceExtended = ((Arcus2ServiceExtended.Arcus2ExtendedBinder) service).getService();

                //Disable debug logging.
                arcus2ServiceExtended.setDebugEnabled(false);
                //Add listener for connect and disconnect notification.
                arcus2ServiceExtended.removeOnConnectionStateListener(onConnectionStateListener);
                // Each listener is removed before it is added so that a repeated bind does not
                // leave duplicate registrations.
                arcus2ServiceExtended.addOnConnectionStateListener(onConnectionStateListener);
                arcus2ServiceExtended.removeOnTransactionStateListener(transactionStateListener);
                arcus2ServiceExtended.addOnTransactionStateListener(transactionStateListener);
                arcus2ServiceExtended.removeOnPrinterEventListener(printerEventListener);
                arcus2ServiceExtended.addOnPrinterEventListener(printerEventListener);
                // Must come before updateConfiguration, which does nothing unless both isBounded
                // and the service reference are set.
                isBounded = true;

                updateConfiguration();


            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // With the reference cleared, checkTerminalConnected fails every operation until
                // the service is bound again.
                arcus2ServiceExtended = null;
                isBounded = false;
                onError("Терминал отключен");

            }
        };
        this.onConnectionStateListener = new OnConnectionStateListener() {
            @Override
            public void onConnected(Protocol protocol) {
                Timber.d("onConnected");
            }

            @Override
            public void onDisconnected(Protocol protocol) {
                Timber.d("onDisconnected");
                // A pending operation fails with a disconnect message; with nothing pending, only
                // the log entry remains.
                onError("Терминал отключен");
            }
        };

        this.transactionStateListener = new OnTransactionStateListener() {
            @Override
            public void onTransactionStarted() {
                Timber.d("onTransactionStarted");
            }

            @Override
            public void onTransactionInterrupted() {
                Timber.d("onTransactionInterrupted");
                onError("Операция отменена");
            }

            @Override
            public void onTransactionStatusChanged(String message) {
                Timber.d("onTransactionStatusChanged " + message);
                // Status text goes straight to the callback with the fixed timeout; with no
                // callback set, it is dropped.
                if (callback != null) {
                    callback.onStatusChange(payContext, message, DEF_STATUS_TIMEOUT, false);
                }
            }

            @Override
            public void onTransactionFinished(Transaction transaction) {
                Timber.d("onTransactionFinished " + transaction);

                // Covers a result that arrives after onError or close has already cleared the
                // pending context; it is logged and ignored.
                if (payContext == null || callback == null) {
                    Timber.d("payContext == null || callback == null");
                    return;
                }
                // On success the terminal's transaction reference and receipt number are stored on
                // the payment, which payback later uses to find the original purchase.
                if (transaction.getResponseCode() == ResponseCode.SUCCESS) {

                    payContext.payment.setIdentifier(transaction.getTransactionReference());
                    payContext.payment.setErn(transaction.getReceiptNumber());

                    callback.onSuccess(payContext);
                    // Cleared after the single success report so that later events cannot report
                    // this operation again.
                    payContext = null;
                    callback = null;
                } else {
                    // The response code is turned into text by ArcusUtils; onError then clears the
                    // pending state.
                    onError(ArcusUtils.getResMessageByCode(transaction.getResponseCode()));
                }

            }
        };
        this.printerEventListener = new OnPrinterEventListener() {
            @Override
            public void onFeedPaper(int i) {
                Timber.d("onFeedPaper");
            }

            @Override
            public void onCutPaper() {
                Timber.d("onCutPaper");
            }

            @Override
            public void onAddSignature() {
                Timber.d("onAddSignature");
            }

            @Override
            public void onSignatureCapture(int i, int i1, Fonts fonts, int i2, int i3) {
                Timber.d("onSignatureCapture");
            }

            @Override
            public void onSignatureTimeoutExpired() {
                Timber.d("onSignatureTimeoutExpired");
            }

            @Override
            public int onStartReceipt(int i) {
                Timber.d("onStartReceipt");
                return 0;
            }

            @Override
            public void onEndReceipt() {
                Timber.d("onEndReceipt");
            }

            @Override
            public void onPrintImage(Bitmap bitmap, Alignment alignment) {
                Timber.d("onPrintImage");
            }

            @Override
            public void onPrintText(String line) {
                Timber.d("onPrintText " + line);
                if (payContext != null) {
                    // Each call replaces the slip list with a one-element list holding that line.
                    payContext.payment.setBankSleeps(Collections.singletonList(line));
                }
            }

            @Override
            public void onPrintText(String s, Fonts fonts, Alignment alignment, ScaleFactor scaleFactor, ScaleFactor scaleFactor1, boolean b, boolean b1) {
                Timber.d("onPrintText");
            }

            @Override
            public void onPrintRawText(byte[] bytes, byte b, Fonts fonts, Alignment alignment, ScaleFactor scaleFactor, ScaleFactor scaleFactor1, boolean b1, boolean b2) {
                Timber.d("onPrintRawText");
            }


        };
    }

    /**
     * Reports only when both the callback and the context are set, but always clears both, so each
     * operation receives at most one outcome.
     */
    private void onError(String errorMessage) {
        if (callback != null && payContext != null)
            callback.onError(payContext, new PayException(errorMessage));
        payContext = null;
        callback = null;
    }

    /**
     * For non-TCP links it picks the first terminal the service lists; if the list is empty, the
     * configuration is sent without a device address.
     */
    private void updateConfiguration() {
        if (isBounded && arcus2ServiceExtended != null) {

            Configuration.Builder builder = createConfigurationBuilder();

            if (arcusSettings.connectionType != ArcusConnectionType.TCP) {

                // Returns an empty list instead of failing when the service is missing or the
                // query throws.
                List<Terminal> terminals = getAvailableTerminals();

                if (terminals.size() > 0) {
                    builder.deviceAddress(terminals.get(0).getAddress());
                }

            }

            arcus2ServiceExtended.setConfiguration(builder.build());

        }
    }


    /**
     * False when the service is unbound or reports no terminal; the error is sent to the pending
     * context, which is then cleared.
     */
    private boolean checkTerminalConnected() {

        boolean isConnected = arcus2ServiceExtended != null && arcus2ServiceExtended.isTerminalConnected();

        if (!isConnected) {
            onError("Терминал не подключен");
            Timber.d("Терминал не подключен");
        } else {
            Timber.d("Терминал подключен");
        }

        return isConnected;
    }


    /**
     * Проведение покупки
     */
    @Override
    public void payment(PayContext payContext) {

        this.payContext = payContext;

        // The context must be stored first, so onError has something to report to.
        if (!checkTerminalConnected()) return;

        Transaction transaction = new Transaction();
        transaction.setOperation(Operation.PURCHASE);
        transaction.setCurrency(Currency.getInstance("RUB"));
        transaction.setReceiptNumber((int) payContext.payment.getErn());
        // The currency is fixed to RUB, and the amount is the payment's money formatted by
        // NumbersUtils.printPrice.
        transaction.setAmount(NumbersUtils.printPrice(payContext.payment.getMoney()));

        try {
            arcus2ServiceExtended.doTransaction(transaction);
        } catch (OperationNotSupportedByProtocolException e) {
            Timber.e(e);
            onError("Не поддерживается терминалом");
        } catch (Throwable e) {
            Timber.e(e);
            onError(e.toString());
        }
    }

    @Override
    public void payback(PayContext payContext) {
        this.payContext = payContext;

        if (!checkTerminalConnected()) return;

        Transaction transaction = new Transaction();

        Operation operation;

        // A return within the same shift cancels the purchase (VOID_ADVICE when isUseVoidAdvice is
        // set, otherwise VOID); a return in a later shift is a REFUND.
        if (payContext.isSameShift) {

            operation = arcusSettings.isUseVoidAdvice ? Operation.VOID_ADVICE : Operation.VOID;


        } else {
            operation = Operation.REFUND;
        }

        transaction.setOperation(operation);
        // Links the return to the original purchase through the related receipt number and the
        // transaction reference saved on success.
        transaction.setReceiptNumber((int) payContext.payment.getRelationErn());
        transaction.setTransactionReference(payContext.payment.getIdentifier());
        transaction.setCurrency(Currency.getInstance("RUB"));
        transaction.setAmount(NumbersUtils.printPrice(payContext.payment.getMoney()));

        try {
            arcus2ServiceExtended.doTransaction(transaction);
            Timber.d("doTransaction");
        } catch (OperationNotSupportedByProtocolException e) {
            Timber.e(e);
            onError("Не поддерживается терминалом");
        }
    }

    @Override
    public void close() {
        // Only the context is cleared; a result arriving afterwards finds payContext null and is
        // ignored.
        payContext = null;
    }

    @Override
    public PaymentSystemType getPaymentSystemType() {
        return PaymentSystemType.TERMINAL_INTEGRATION;
    }

    @Override
    public void cancelCurrentOperation() {
        // Only logs; no cancel request is sent to the terminal.
        Timber.d("Отмена операции ");
    }

    private List<Terminal> getAvailableTerminals() {
        try {
            // The service's list is copied into a new ArrayList.
            return arcus2ServiceExtended != null ? new ArrayList<>(arcus2ServiceExtended.getAvailableTerminals()) : new ArrayList<>();
        } catch (Throwable e) {
            Timber.e(e);
            return new ArrayList<>();
        }
    }


}
