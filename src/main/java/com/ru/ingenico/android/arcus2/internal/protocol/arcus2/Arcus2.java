/*
 * Runs a payment-terminal protocol over a listening TCP transport and turns the terminal's
 * commands into listener callbacks. The constructor opens the transport. On connect, a silent
 * APPLICATION_INFO exchange detects the terminal's software family and edition, and only after it
 * ends is the connection listener told. Each incoming frame goes through processArcus2Command,
 * which builds a command object, answers non-dialog commands at once, updates protocol state and
 * posts a Message to CommandsHandler, which calls the dialog, printer and transaction listeners on
 * its looper. Dialog answers return through the OnDialogResultListener methods, which write the
 * reply on an io thread. doTransaction sets transIn/transOut, which later commands fill in and
 * ENDTR reports.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alnolix.pclservice.IPclService;
import com.ru.ingenico.android.arcus2.Arcus2Software;
import com.ru.ingenico.android.arcus2.OnConnectionStateListener;
import com.ru.ingenico.android.arcus2.OnDialogRequestListener;
import com.ru.ingenico.android.arcus2.OnDialogResultListener;
import com.ru.ingenico.android.arcus2.OnPrinterEventListener;
import com.ru.ingenico.android.arcus2.OnTransactionStateListener;
import com.ru.ingenico.android.arcus2.Operation;
import com.ru.ingenico.android.arcus2.Transaction;
import com.ru.ingenico.android.arcus2.basket.OnBasketRequestListener;
import com.ru.ingenico.android.arcus2.exception.OperationNotSupportedByProtocolException;
import com.ru.ingenico.android.arcus2.internal.protocol.TransactionProtocol;
import com.ru.ingenico.android.arcus2.internal.util.CurrencyUtil;
import com.ru.ingenico.android.arcus2.log.Log;
import com.ru.ingenico.android.arcus2.utils.Optional;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class Arcus2 implements OnDialogResultListener, Transport.OnTransportEventListener, TransactionProtocol {

    /**
     * Returned by getName and stored under "trans_protocol" in every transaction that
     * doTransaction creates.
     */
    public static final String PROTOCOL_NAME = "Arcus2";

    private static final String TAG = "Arcus2";
    private static final String APP_TRACE_TAG = "AppTrace";
    /**
     * Listening port used by the constructor that takes only a listener.
     */
    private static final int DEFAULT_TCP_PORT = 9301;

    /**
     * 120 seconds expressed in milliseconds (120000), handed to each ArcusTcpServerTransport that
     * this class creates.
     */
    private static final long DEFAULT_CONNECTION_TIMEOUT = TimeUnit.SECONDS.toMillis(120);
    /**
     * Fallback that getDialogsTimeout returns whenever dialogsTimeout is zero or negative, and so
     * the default for every dialog whose own timeout is missing.
     */
    private static final long DEFAULT_DIALOGS_TIMEOUT = TimeUnit.SECONDS.toMillis(120);

    /**
     * Capacity of the buffer that doTransaction builds its request in; a request longer than 2048
     * bytes makes ByteBuffer.put throw BufferOverflowException before anything is sent.
     */
    static final int MAX_MESSAGE_SIZE = 2048;

    /**
     * Only stored and returned through setTerminalInterface and getTerminalInterface; transport
     * creation in this class does not read it.
     */
    public enum TerminalInterface {
        NONE, TCP, USB
    }

    /**
     * Rebuilt by invalidateResponseCodes from the detected or configured family and edition;
     * STORERC uses it to map the terminal's numeric code to a response code.
     */
    private Arcus2ResponseCodeFactory responseCodeFactory;
    /**
     * Maps an Operation to the protocol's operation class and code; rebuilt when the family
     * changes and on every disconnect. Operations it cannot map are rejected by doTransaction.
     */
    private Arcus2ProtocolOperationFactory protocolOperationFactory;

    /**
     * Set by setTcpPort when it interrupts a live transport; onDisconnected then starts a new
     * transport on the new port and clears it.
     */
    private 	boolean restartPending = false;
    private 	TerminalInterface terminalInterface = TerminalInterface.TCP;
    private 	int tcpPort = DEFAULT_TCP_PORT;
    private 	long connectionTimeout = DEFAULT_CONNECTION_TIMEOUT;
    /**
     * Zero or below means "use DEFAULT_DIALOGS_TIMEOUT", as resolved in getDialogsTimeout.
     */
    private 	long dialogsTimeout = 0;
    private 	boolean interrupted = false;
    /**
     * Configured family and edition; they only take effect while nothing has been detected from
     * the terminal.
     */
    private 	int swFamily = 0;
    private 	String swEdition = null;

    /**
     * Filled from the terminal's application-info reply, take precedence over swFamily and
     * swEdition, and are reset on each disconnect.
     */
    private int swFamilyDetected = Arcus2Software.FAMILY_UNKNOWN_INT;
    private String swEditionDetected = null;

    /**
     * Collects PRINT text line by line until ENDTR, when the handler emits it as one receipt and
     * empties it.
     */
    private 	StringBuilder receiptBuilder;
    /**
     * Collects WRITE_BARCODE content; at ENDTR any non-empty content goes into transOut's extras
     * under "barcode".
     */
    private 	StringBuilder barcodeBuilder;

    private 	Transport terminalTransport;
    /**
     * transIn is the request passed to doTransaction and transOut the result object built for it;
     * both are attached to every incoming command, so later commands fill in the current
     * transaction.
     */
    private 	Transaction transIn;
    private 	Transaction transOut;
    private 	boolean transactionInProgress = false;
    /**
     * Handed to each command as its interrupt flag and cleared when the transaction ends (ENDTR).
     */
    private 	boolean cancelTransaction = false;
    private 	boolean outOfArcusSession = false;
    /**
     * Set by STANDBY; the disconnect it asks for is deferred until the next OUT_OF_ARCUS_END.
     */
    private 	boolean standbyRequested = false;
    /**
     * Makes each dialog answered once: the first result call, from the user or from the timeout,
     * clears it and writes the reply; later calls only dispose the timer.
     */
    private 	boolean waitingForDialogResult = false;
    /**
     * True during the automatic application-info exchange after connect; while set, no messages
     * reach the handler, so listeners see nothing of that exchange, and its ENDTR reports
     * onConnected instead.
     */
    private 	boolean silentOperation = false;
    private 	boolean debug = false;

    /**
     * Timer of the dialog now shown; replaced for each new dialog and disposed whenever an answer
     * is given.
     */
    private 	Disposable dialogTimeoutSubscription;

    private 	OnDialogRequestListener dialogListener;
    private 	OnPrinterEventListener printerEventListener;
    private 	OnTransactionStateListener transactionStateListener;
    private 	OnConnectionStateListener protocolConnectionStateListener;
    private 	OnBasketRequestListener onBasketRequestListener;

    /**
     * Started only when the constructing thread has no Looper of its own; its looper then runs
     * CommandsHandler.
     */
    private 	final HandlerThread handlerThread = new HandlerThread("Arcus2");
    private 	final Handler handler;

    /*
     * The static nested class to avoid potential memory leaks.
     */
    private static class CommandsHandler extends Handler {
        /**
         * The weak reference lets the Arcus2 instance be collected while messages are still
         * queued; handleMessage then finds null and does nothing.
         */
        private final WeakReference<Arcus2> arcus2WeakRef;

        CommandsHandler(Arcus2 arcus2, Looper looper) {
            super(looper);
            arcus2WeakRef = new WeakReference<>(arcus2);
        }

        @Override
        public void handleMessage(final Message message) {
            final Arcus2 arcus2 = this.arcus2WeakRef.get();

            if (arcus2 == null) {
                return;
            }

            // message.what holds the ordinal of the command type that processArcus2Command set,
            // mapped back to the enum here.
            switch (CommandType.getCommandType(message.what)) {
                case ENDTR:
                    // The buffered receipt is emitted as a single UNKNOWN-type receipt, and only
                    // if a printer listener is set; the buffer is emptied in every case so the
                    // next transaction starts empty.
                    if (arcus2.receiptBuilder != null) {
                        if (arcus2.receiptBuilder.length() > 0 && arcus2.printerEventListener != null) {
                            arcus2.printerEventListener.onStartReceipt(OnPrinterEventListener.ReceiptType.UNKNOWN);
                            arcus2.printerEventListener.onPrintText(arcus2.receiptBuilder.toString());
                            arcus2.printerEventListener.onEndReceipt();
                        }
                        arcus2.receiptBuilder.setLength(0);
                    }
                    if (arcus2.barcodeBuilder != null) {
                        if (arcus2.barcodeBuilder.length() > 0) {
                            arcus2.transOut.getExtraData().putString("barcode", arcus2.barcodeBuilder.toString());
                        }
                        arcus2.barcodeBuilder.setLength(0);
                    }

                    // Called after the barcode step so the listener gets transOut with the barcode
                    // already in its extras.
                    if (arcus2.transactionStateListener != null) {
                        arcus2.transactionStateListener.onTransactionFinished(arcus2.transOut);
                    }

                    break;

                case STATUS:
                    // peekData returns null when no bundle was attached, where getData would
                    // create an empty one; then no status is reported.
                    if (arcus2.transactionStateListener != null && message.peekData() != null) {
                        arcus2.transactionStateListener.onTransactionStatusChanged(message.peekData()
                                .getString("text", ""));
                    }
                    break;

                case WARNING:
                    if (arcus2.dialogListener != null) {
                        Bundle messageData = message.getData();

                        // The terminal's timeout in milliseconds; if missing or not positive, the
                        // configured dialogs timeout is used, e.g. 0 becomes 120000 when nothing
                        // was set.
                        long dialogTimeout = messageData.getLong("dialog_timeout", arcus2.getDialogsTimeout());
                        dialogTimeout = dialogTimeout <= 0 ? arcus2.getDialogsTimeout() : dialogTimeout;

                        // The listener returns whether it will show the warning and answer later;
                        // true arms a timer that dismisses the warning and reports
                        // onDialogTimeout.
                        arcus2.waitingForDialogResult = arcus2.dialogListener.onShowWarning(arcus2,
                                messageData.getString("text", ""),
                                dialogTimeout);

                        if (arcus2.waitingForDialogResult) {
                            arcus2.invalidateDialogTimeout(dialogTimeout, new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    arcus2.onWarningDismiss();
                                    if (arcus2.dialogListener != null) {
                                        arcus2.dialogListener.onDialogTimeout();
                                    }
                                }
                            });
                        } else {
                            // Set back to true so onWarningDismiss passes its guard and
                            // acknowledges at once; without it the terminal would get no reply for
                            // a warning the listener declined.
                            arcus2.waitingForDialogResult = true;
                            arcus2.onWarningDismiss();
                        }
                    }
                    break;

                case MENU:
                    if (arcus2.dialogListener != null) {
                        Bundle messageData = message.getData();

                        // A missing list is passed on as an empty list, so the listener never gets
                        // null items.
                        ArrayList<String> items = messageData.getStringArrayList("menu_items");
                        long dialogTimeout = messageData.getLong("dialog_timeout", arcus2.getDialogsTimeout());
                        dialogTimeout = dialogTimeout <= 0 ? arcus2.getDialogsTimeout() : dialogTimeout;

                        arcus2.waitingForDialogResult = arcus2.dialogListener.onShowMenu(arcus2,
                                messageData.getString("title", ""),
                                items != null ? items : new ArrayList<String>(),
                                dialogTimeout);


                        if (arcus2.waitingForDialogResult) {
                            arcus2.invalidateDialogTimeout(dialogTimeout, new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    // On timeout the index -1 is sent, the same reply as when the
                                    // listener declines to show the menu.
                                    arcus2.onMenuDialogResult(-1);
                                    if (arcus2.dialogListener != null) {
                                        arcus2.dialogListener.onDialogTimeout();
                                    }
                                }
                            });
                        } else {
                            arcus2.waitingForDialogResult = true;
                            arcus2.onMenuDialogResult(-1);
                        }
                    }
                    break;

                case YESNO:
                    if (arcus2.dialogListener !=null) {
                        final Bundle messageData = message.getData();
                        long dialogTimeout = messageData.getLong("dialog_timeout", arcus2.getDialogsTimeout());
                        dialogTimeout = dialogTimeout <= 0 ? arcus2.getDialogsTimeout() : dialogTimeout;

                        // A timed-out or declined question is answered "no", that is 0 on the
                        // wire.
                        arcus2.waitingForDialogResult = arcus2.dialogListener.onShowQuestion(arcus2,
                                messageData.getString("text", ""),
                                dialogTimeout);

                        if (arcus2.waitingForDialogResult) {
                            arcus2.invalidateDialogTimeout(dialogTimeout, new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    arcus2.onQuestionDialogResult(false);
                                    if (arcus2.dialogListener != null) {
                                        arcus2.dialogListener.onDialogTimeout();
                                    }
                                }
                            });
                        } else {
                            arcus2.waitingForDialogResult = true;
                            arcus2.onQuestionDialogResult(false);
                        }
                    }
                    break;

                case DATA_ENTRY:
                    if (arcus2.dialogListener != null) {
                        final Bundle messageData = message.getData();
                        long dialogTimeout = messageData.getLong("dialog_timeout", arcus2.getDialogsTimeout());
                        // Same fallback as for the other dialogs; after it, e.g. 30 becomes 30000
                        // ms while 120000 stays as it is.
                        dialogTimeout = dialogTimeout <= 0 ? arcus2.getDialogsTimeout() : dialogTimeout;
                        // Values below 1000 are treated as seconds.
                        dialogTimeout = dialogTimeout < 1000 ? dialogTimeout * 1000 : dialogTimeout;

                        // An input-mode number that getInputMask does not recognise (null) falls
                        // back to INPUT_MODE_4.
                        OnDialogRequestListener.InputMode inputMode =
                                OnDialogRequestListener.InputMode.getInputMask(messageData.getInt("input_mode"));

                        if (inputMode == null) {
                            inputMode = OnDialogRequestListener.InputMode.INPUT_MODE_4;
                        }

                        final OnDialogRequestListener.InputMode finalInputMode = inputMode;

                        // max_keys is -1 when the terminal sent no limit.
                        arcus2.waitingForDialogResult = arcus2.dialogListener.onShowDataInput(arcus2,
                                messageData.getString("title", ""),
                                messageData.getString("initial_text", ""),
                                finalInputMode,
                                messageData.getInt("max_keys", -1),
                                dialogTimeout);

                        if (arcus2.waitingForDialogResult) {
                            arcus2.invalidateDialogTimeout(dialogTimeout, new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    // Timeout sends a non-validated result: status -1 and no text.
                                    arcus2.onDataInputDialogResult(false, null);
                                    if (arcus2.dialogListener != null) {
                                        arcus2.dialogListener.onDialogTimeout();
                                    }
                                }
                            });
                        } else {
                            arcus2.waitingForDialogResult = true;
                            arcus2.onDataInputDialogResult(false, null);
                        }
                    }
                    break;

                case BEGIN_TRANSACTION:
                    if (arcus2.transactionStateListener != null) {
                        arcus2.transactionStateListener.onTransactionStarted();
                    }
                    break;

                case PRINT_START:
                    if (arcus2.printerEventListener != null) {
                        Bundle messageBundle = message.getData();
                        // receipt_type defaults to UNKNOWN when the terminal gave none.
                        arcus2.printerEventListener.onStartReceipt(messageBundle.getInt("receipt_type", OnPrinterEventListener.ReceiptType.UNKNOWN));
                    }
                    break;

                case PRINT_END:
                    if (arcus2.printerEventListener != null) {
                        arcus2.printerEventListener.onEndReceipt();
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     *
     * Constructs an instance of the {@link Arcus2} communication protocol.
     *
     * @param port the TCP port where the server socket will listen for incoming connections.
     * @param onConnectionStateListener the {@link OnConnectionStateListener} which will receive
     *                                  different events related to the protocol connection state.
     */
    public Arcus2 (int port,
                   OnConnectionStateListener onConnectionStateListener) {

        // The port must be set before the transport below is created, since the transport listens
        // on it.
        this.tcpPort = port;
        this.protocolConnectionStateListener = onConnectionStateListener;
        // Built from swFamily here, since nothing has been detected yet; it is rebuilt once the
        // terminal reports its family.
        invalidateProtocolOperations();
        // If the calling thread has a Looper, the handler's listener callbacks run on that thread;
        // otherwise the private HandlerThread is started and used.
        Looper myLooper = Looper.myLooper();
        if (myLooper == null) {
            if (!handlerThread.isAlive()) {
                handlerThread.start();
            }
            myLooper = this.handlerThread.getLooper();
        }

        this.handler = new CommandsHandler(Arcus2.this, myLooper);

        // Uses the connection timeout current at construction; a later setConnectionTimeout only
        // affects transports created after a port change.
        terminalTransport = new ArcusTcpServerTransport(tcpPort, connectionTimeout);
        terminalTransport.setOnTransportEventListener(this);

        // Connection events arrive later through the Transport callbacks of this object.
        terminalTransport.connect();
    }

    /**
     *
     * Constructs an instance of the {@link Arcus2} communication protocol with a default
     * port = 9301.
     *
     * @param onConnectionStateListener the {@link OnConnectionStateListener} which will receive
     *                                  different events related to the protocol connection state.
     */
    public Arcus2 (OnConnectionStateListener onConnectionStateListener) {
        this(DEFAULT_TCP_PORT, onConnectionStateListener);
    }

    /*
     * Arcus2 protocol initialization.
     *
     * @see Transport.OnTransportEventListener
     */
    @Override
    public void onConnected(final Transport transport) {
        // Events from a transport that has since been replaced are ignored.
        if (transport == terminalTransport) {
            // After a one-second delay a silent APPLICATION_INFO request is sent; its reply fills
            // the detected family and edition, and its ENDTR calls the listener's onConnected. If
            // that operation is unsupported, onConnected is called directly.
            Single.timer(1, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    Transaction pseudoTransaction = new Transaction();
                    pseudoTransaction.setOperation(Operation.APPLICATION_INFO);
                    try {
                        // Set before the request goes out so that the reply's commands are not
                        // posted to the handler.
                        silentOperation = true;
                        doTransaction(null, pseudoTransaction);
                    } catch (OperationNotSupportedByProtocolException e) {
                        e.printStackTrace();
                        silentOperation = false;
                        protocolConnectionStateListener.onConnected(Arcus2.this);
                    }
                }
            });
        }
    }

    @Override
    public void onConnectionFailed(final Transport transport) {
        if (transport == terminalTransport) {
            // Once the reference is cleared, isConnected reports false.
            terminalTransport.interrupt();
            terminalTransport = null;
        }
    }

    @Override
    public void onDataReceived(final Transport transport, final byte[] data) {
        if (transport == terminalTransport) {
            // Process Arcus2 command.
            processArcus2Command(data);
        }
    }

    @Override
    public void onDataSent(final Transport transport) {
        // Do nothing.
    }

    @Override
    public void onDisconnected(final Transport transport) {
        // Restart connection immediately if there was pending TCP port change.
        if (restartPending) {
            // Uses the current tcpPort and connectionTimeout, so values set while the old
            // transport was alive take effect here.
            terminalTransport = new ArcusTcpServerTransport(tcpPort, connectionTimeout);
            terminalTransport.setOnTransportEventListener(Arcus2.this);

            terminalTransport.connect();
            restartPending = false;
        }

        // Detected values are dropped so the next terminal is classified afresh; meanwhile the
        // operation factory falls back to the configured family.
        swFamilyDetected = Arcus2Software.FAMILY_UNKNOWN_INT;
        swEditionDetected = null;

        invalidateProtocolOperations();

        if (protocolConnectionStateListener != null) {
            protocolConnectionStateListener.onDisconnected(this);
        }
    }

    /*
     * OnDialogResultListener callbacks.
     */
    @Override
    public synchronized void onMenuDialogResult(final int selectedMenuItemIndex) {
        // Only the first answer to a dialog is sent; the index is written as decimal text, e.g. 2
        // becomes the byte '2'.
        if (waitingForDialogResult) {
            waitingForDialogResult = false;
            // The write runs on the io scheduler so the calling thread is not blocked; a write
            // failure is only printed.
            Single.fromCallable(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    try {
                        terminalTransport.write(String.valueOf(selectedMenuItemIndex).getBytes());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return 1;
                }
            }).subscribeOn(Schedulers.io())
              .subscribe();
        }

        // The timer is disposed in every case, also for a duplicate or late answer.
        unsubscribeDialogTimeoutSubscription();
    }

    @Override
    public synchronized void onQuestionDialogResult(final boolean status) {
        if (waitingForDialogResult) {
            waitingForDialogResult = false;
            Single.fromCallable(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    try {
                        // true is sent as "1" and false as "0".
                        terminalTransport.write(String.valueOf(status ? 1 : 0).getBytes());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return 1;
                }
            }).subscribeOn(Schedulers.io())
              .subscribe();
        }

        unsubscribeDialogTimeoutSubscription();
    }

    @Override
    public synchronized void onWarningDismiss() {
        if (waitingForDialogResult) {
            waitingForDialogResult = false;
            Single.fromCallable(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    try {
                        // A warning is acknowledged with the fixed OK response, whether the user
                        // dismissed it or it timed out.
                        terminalTransport.write(Arcus2ProtocolCommand.RESPONSE_OK);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return 1;
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe();
        }

        unsubscribeDialogTimeoutSubscription();
    }

    @Override
    public synchronized void onDataInputDialogResult(final boolean validated, final String data) {
        if (waitingForDialogResult) {
            waitingForDialogResult = false;
            Single.fromCallable(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Status is "0" for validated input and "-1" otherwise, then ESC, then the
                        // text; e.g. validated "12" is sent as '0', 27, '1', '2'.
                        baos.write(String.valueOf(validated ? 0 : -1).getBytes());
                        // Terminal encodes data as follows:
                        // status + ESCAPE + encoded_data (X bytes).
                        baos.write(27);
                        // A non-validated result or null data sends only the status and ESC.
                        if (validated && data != null) {
                            // Assume it is Cyrillic. If fail, use the default encoding.
                            try {
                                baos.write(data.getBytes("CP1251"));
                            } catch (UnsupportedEncodingException e) {
                                baos.write(data.getBytes());
                            }
                        }
                        terminalTransport.write(baos.toByteArray());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return 1;
                }
            }).subscribeOn(Schedulers.io())
              .subscribe();
        }

        unsubscribeDialogTimeoutSubscription();
    }

    @Override
    public boolean isConnected() {
        // False while no transport exists, e.g. after onConnectionFailed cleared it.
        return (terminalTransport != null) ? terminalTransport.isConnected() : false;
    }

    @Override
    public Collection<Operation> getSupportedOperations() {
        // Empty set while no factory exists.
        return (protocolOperationFactory != null) ?
                protocolOperationFactory.getSupportedOperations() :
                Collections.<Operation>emptySet();
    }

    @Override
    public Bundle getExtras() {
        Bundle extras = new Bundle();
        // Detected family and edition are reported where available, otherwise the configured ones.
        extras.putInt("ARCUS2_SW_FAMILY",
                swFamilyDetected == Arcus2Software.FAMILY_UNKNOWN_INT ? getSoftwareFamily() : swFamilyDetected);
        extras.putString("ARCUS2_SW_EDITION",
                swEditionDetected == null ? getSoftwareEdition() : swEditionDetected);
        return extras;
    }

    @Override
    public boolean doTransaction(IPclService pclService, Transaction transaction) throws OperationNotSupportedByProtocolException {
        // Replaces the state of any earlier transaction; transOut starts with the request's
        // operation and currency and collects this transaction's result.
        transIn = transaction;
        transOut = new Transaction();
        transOut.setOperation(transIn.getOperation());
        transOut.setCurrency(transIn.getCurrency());
        transOut.getExtraData().putString("trans_protocol", getName());

        // The lookup depends on the family the factory was built with; an unmapped operation
        // throws before anything is written to the terminal.
        Arcus2ProtocolOperation protocolOperation = protocolOperationFactory.getProtocolOperation(transIn.getOperation());
        if (protocolOperation == null) {
            throw new OperationNotSupportedByProtocolException(transIn.getOperation(), this);
        }

        // Fields are separated by ESCAPE (27).
        ByteBuffer transactionBuffer = ByteBuffer.allocate(MAX_MESSAGE_SIZE);
        // Layout: class ESC code ESC currency ESC amount ESC ESC, then an optional card field and
        // a final ESC. E.g. class 1, code 2, currency code "643", no amount and no card digits
        // gives '1',27,'2',27,'6','4','3',27,27,27,27.
        transactionBuffer.put(String.valueOf(protocolOperation.getOperationClass()).getBytes())
                .put((byte) 27)
                .put(String.valueOf(protocolOperation.getOperationCode()).getBytes())
                .put((byte) 27);

        // The currency object is used first, then the raw currency-code string; with neither, the
        // field stays empty.
        if (transIn.getCurrency() != null) {
            transactionBuffer.put(String.valueOf(CurrencyUtil.getNumericCode(transIn.getCurrency())).getBytes());
        } else {
            if (!TextUtils.isEmpty(transIn.getCurrencyCode())) {
                transactionBuffer.put(transIn.getCurrencyCode().getBytes());
            }
        }
        transactionBuffer.put((byte) 27);

        // An empty amount leaves its field empty; otherwise the field holds
        // insertAmountDecimalDot's output for the amount and currency.
        if (!TextUtils.isEmpty(transIn.getAmount())) {
            transactionBuffer.put(com.ru.ingenico.android.arcus2.internal.util.TextUtils.insertAmountDecimalDot(
                    transIn.getAmount(), transIn.getCurrency()).getBytes());
        }
        transactionBuffer.put((byte) 27);
        // Empty field.
        transactionBuffer.put((byte) 27);

        // Only the first four characters of pan_last_digits are sent, after byte 68 ('D'); e.g.
        // "123456" gives 'D','1','2','3','4'. Values shorter than four characters leave the field
        // empty.
        final String lastDigits = transIn.getExtraData().getString("pan_last_digits");
        if (!TextUtils.isEmpty(lastDigits) && lastDigits.length() >= 4) {
            transactionBuffer.put((byte) 68);
            transactionBuffer.put(lastDigits.substring(0, 4).getBytes());
        }
        transactionBuffer.put((byte) 27);

        // Copies only the bytes written so far, not the whole 2048-byte buffer.
        final byte[] sendBytes = Arrays.copyOfRange(transactionBuffer.array(), 0, transactionBuffer.position());

        if (debug) {
            Log.d(TAG, "doTransaction: Starting transaction with following data");
            Log.d(TAG, "doTransaction: " + com.ru.ingenico.android.arcus2.internal.util.TextUtils.hexToString(sendBytes));
        }

        // The write is scheduled on the io scheduler and true is returned straight away, so a
        // write failure is only printed and never reaches the caller.
        Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                terminalTransport.write(sendBytes);
                return Optional.empty();
            }
        }).subscribeOn(Schedulers.io())
          .subscribe(new CompletableObserver() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onComplete() {

              }

              @Override
              public void onError(Throwable e) {
                  e.printStackTrace();
              }
          });

        return true;
    }

    /**
     *
     * Interrupt protocol. The connection to the terminal will be interrupted.
     */
    public void interrupt() {
        // Only the private HandlerThread is quit; if the handler was built on the caller's looper,
        // that looper keeps running.
        this.interrupted = true;
        if (terminalTransport != null) {
            terminalTransport.interrupt();
        }
        this.handlerThread.quit();
    }

    /**
     *
     * Returns flag if the protocol is interrupted.
     *
     * @return {@code True} if protocol interrupted.
     */
    public boolean isInterrupted() {
        return interrupted;
    }

    /**
     *
     * Sets the {@link TerminalInterface}.
     *
     * @param interfaceType terminal interface type.
     */
    protected void setTerminalInterface(final TerminalInterface interfaceType) {
        this.terminalInterface = interfaceType;
    }

    /**
     *
     * Returns the currently set type of {@link TerminalInterface}.
     *
     * @return currently set terminal interface type.
     */
    public TerminalInterface getTerminalInterface() {
        return terminalInterface;
    }

    /**
     *
     * Sets Arcus2 software family.
     *
     * @param softwareFamily software family.
     */
    public void setSoftwareFamily(int softwareFamily) {
        // Both factories are rebuilt, but a detected family still wins over this value until the
        // next disconnect.
        this.swFamily = softwareFamily;
        invalidateResponseCodes();
        invalidateProtocolOperations();
    }

    /**
     *
     * Returns the currently set software family.
     *
     * @return currently set software family.
     */
    public int getSoftwareFamily() {
        return swFamily;
    }

    /**
     *
     * Sets Arcus2 software edition.
     *
     * @param softwareEdition software edition.
     */
    public void setSoftwareEdition(String softwareEdition) {
        // An empty or unchanged edition is ignored; only the response codes are rebuilt, as the
        // operation factory depends on the family alone.
        if (!TextUtils.isEmpty(softwareEdition) && !softwareEdition.equals(this.swEdition)) {
            this.swEdition = softwareEdition;
            invalidateResponseCodes();
        }
    }

    /**
     *
     * Returns the currently set software edition.
     *
     * @return currently set software edition.
     */
    public String getSoftwareEdition() {
        return swEdition;
    }

    /**
     *
     * Returns the currently configured TCP port. This is the TCP port the server socket
     * will listen for incoming connections.
     *
     * @return currently set TCP port.
     */
    public int getTcpPort() {
        return tcpPort;
    }

    /**
     *
     * Sets the TCP port to listen for incoming connections.
     *
     * @param tcpPort TCP port.
     */
    public void setTcpPort(int tcpPort) {
        // Changing the port of a live transport interrupts it and marks a restart, and
        // onDisconnected then listens on the new port; with no transport or an interrupted one,
        // only the stored value changes.
        if (tcpPort != this.tcpPort) {
            if (terminalTransport != null && !terminalTransport.isInterrupted()) {

                if (debug) {
                    Log.d(TAG, String.format(Locale.getDefault(), "Changing TCP port from [%d] to [%d]", this.tcpPort, tcpPort));
                }

                terminalTransport.interrupt();
                restartPending = true;
            }
        }
        this.tcpPort = tcpPort;
    }

    /**
     *
     * Gets the TCP connection timeout in milliseconds.
     *
     * @return TCP connection timeout in milliseconds.
     */
    public long getConnectionTimeout() {
        return connectionTimeout;
    }

    /**
     *
     * Sets the TCP connection timeout in milliseconds.
     *
     * @param connectionTimeout TCP connection timeout in milliseconds.
     */
    public void setConnectionTimeout(long connectionTimeout) {
        // Takes effect only for transports created afterwards.
        this.connectionTimeout = connectionTimeout;
    }

    /**
     *
     * Gets the dialogs timeout in milliseconds.
     *
     * @return dialogs timeout in milliseconds.
     */
    public long getDialogsTimeout() {
        // E.g. 0 or -5 gives 120000, while 30000 is returned as is.
        return this.dialogsTimeout <= 0 ? DEFAULT_DIALOGS_TIMEOUT : this.dialogsTimeout;
    }

    /**
     *
     * Sets the dialog timeout for all Arcus2 dialogs. If dialog timeout expires, the registered
     * {@link OnDialogRequestListener} will be notified with
     * {@link OnDialogRequestListener#onDialogTimeout()}.
     *
     * @param dialogsTimeout UI dialog timeout.
     */
    public void setDialogsTimeout(long dialogsTimeout) {
        this.dialogsTimeout = dialogsTimeout;
    }

    /**
     *
     * Sets the {@link OnDialogRequestListener}. There is one listener and one listener only, only
     * the latest set will be used
     *
     * @param dialogListener the {@link OnDialogRequestListener} to set.
     */
    public void setOnDialogRequestListener(OnDialogRequestListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     *
     * Removes the {@link OnDialogRequestListener} if it is the currently set one.
     *
     * @param dialogListener {@link OnDialogRequestListener} to remove.
     */
    public void removeOnDialogRequestListener(OnDialogRequestListener dialogListener) {
        // Compared by reference, so passing a different listener leaves the current one set.
        if (dialogListener == this.dialogListener) {
            this.dialogListener = null;
        }
    }

    /**
     *
     * Sets the {@link OnPrinterEventListener}. There is one listener and one listener only, only
     * the latest set will be used.
     *
     * @param printerEventListener the {@link OnPrinterEventListener} to set.
     */
    public void setOnPrinterEventListener(OnPrinterEventListener printerEventListener) {
        this.printerEventListener = printerEventListener;
    }

    /**
     *
     * Removes the {@link OnPrinterEventListener} if it is the currently set one.
     *
     * @param printerEventListener {@link OnPrinterEventListener} to remove.
     */
    public void removeOnPrinterEventListener(OnPrinterEventListener printerEventListener) {
        if (printerEventListener == this.printerEventListener) {
            this.printerEventListener = null;
        }
    }

    /**
     *
     * Sets the {@link OnTransactionStateListener}. There is one listener and one listener only, only
     * the latest set will be used.
     *
     * @param transactionStateListener the {@link OnTransactionStateListener} to set.
     */
    public void setOnTransactionStateListener(OnTransactionStateListener transactionStateListener) {
        this.transactionStateListener = transactionStateListener;
    }

    /**
     *
     * Removes the {@link OnTransactionStateListener} if it is the currently set one.
     *
     * @param transactionStateListener {@link OnTransactionStateListener} to remove.
     */
    public void removeOnTransactionStateListener(OnTransactionStateListener transactionStateListener) {
        if (transactionStateListener == this.transactionStateListener) {
            this.transactionStateListener = null;
        }
    }

    /**
     *
     * Sets the {@link OnConnectionStateListener}. There is one listener and one listener only, only
     * the latest set will be used.
     *
     * @param connectionStateListener the {@link OnConnectionStateListener} to set.
     */
    public void setOnProtocolConnectionStateListener(OnConnectionStateListener connectionStateListener) {
        this.protocolConnectionStateListener = connectionStateListener;
    }

    /**
     *
     * Removes the {@link OnConnectionStateListener} if it is the currently set one.
     *
     * @param connectionStateListener {@link OnConnectionStateListener} to remove.
     */
    public void removeOnProtocolConnectionStateListener(OnConnectionStateListener connectionStateListener) {
        if (protocolConnectionStateListener == connectionStateListener) {
            this.protocolConnectionStateListener = null;
        }
    }

    /**
     *
     * Sets the {@link OnBasketRequestListener}. There is one listener and one listener only, only
     * the latest set will be used.
     *
     * @param onBasketRequestListener the {@link OnBasketRequestListener} to set.
     */
    public void setOnBasketRequestListener(OnBasketRequestListener onBasketRequestListener) {
        this.onBasketRequestListener = onBasketRequestListener;
    }

    /**
     *
     * Removes the currently set {@link OnBasketRequestListener}.
     */
    public void removeOnBasketRequestListener() {
        this.onBasketRequestListener = null;
    }

    /**
     *
     * Sets the debug flag.
     *
     * @param isEnabled if debug enabled or not.
     */
    public void setDebugEnabled(boolean isEnabled) {
        this.debug = isEnabled;
        if (terminalTransport != null) {
            terminalTransport.setDebug(isEnabled);
        }
    }

    /**
     *
     * Returns current debug flag.
     *
     * @return the debug flag value.
     */
    public boolean isDebugEnabled() {
        return this.debug;
    }

    private void invalidateResponseCodes() {
        // Detected family and edition take precedence over the configured ones.
        responseCodeFactory = new Arcus2ResponseCodeFactory(
                (swFamilyDetected != Arcus2Software.FAMILY_UNKNOWN_INT) ? swFamilyDetected : swFamily,
                swEditionDetected != null ? swEditionDetected : swEdition);
    }

    private void invalidateProtocolOperations() {
        protocolOperationFactory = new Arcus2ProtocolOperationFactory((swFamilyDetected != Arcus2Software.FAMILY_UNKNOWN_INT) ? swFamilyDetected : swFamily);
    }

    private void unsubscribeDialogTimeoutSubscription() {
        // Disposing an already-finished timer is skipped.
        if (dialogTimeoutSubscription != null && !dialogTimeoutSubscription.isDisposed()) {
            dialogTimeoutSubscription.dispose();
        }
    }

    private Single<Long> getDialogTimeoutObservable(long dialogTimeout) {
        return Single.timer(dialogTimeout, TimeUnit.MILLISECONDS);
    }

    /**
     * Cancels the previous dialog's timer first so that only one timeout runs; the consumer runs
     * on an io thread and calls the synchronized result methods.
     */
    private void invalidateDialogTimeout(long dialogTimeout, Consumer<Long> dialogTimeoutConsumer) {
        unsubscribeDialogTimeoutSubscription();
        dialogTimeoutSubscription = getDialogTimeoutObservable(dialogTimeout)
                        .subscribeOn(Schedulers.io())
                        .subscribe(dialogTimeoutConsumer);
    }

    private void processArcus2Command(final byte[] data) {
        // Frames without at least the 3-byte header are dropped without any reply.
        if (data == null || data.length < 3) {
            if (debug) {
                Log.d(TAG, "processArcus2Command: message shorter than header, ignored");
            }
            return;
        }
        // Skip the 3-byte header.
        final byte[] commandData = Arrays.copyOfRange(data, 3, data.length);
        // The command is chosen from the payload after the header, and then gets the current
        // transactions, the cancel flag and the configured swFamily before it parses the data.
        final Arcus2ProtocolCommand command = ArcusCommandFactory.getArcusCommand(commandData);
        command.setTransactionIn(transIn);
        command.setTransactionOut(transOut);
        command.setInterruptTransaction(cancelTransaction);
        command.setArcusSoftware(swFamily);

        if (command instanceof BasketCommand) {
            ((BasketCommand) command).setListener(onBasketRequestListener);
        }

        command.parseCommandData(commandData);
        if (debug) {
            Log.d(TAG, "processArcus2Command: " + command.toString());
        }

        // A UI dialog with no dialog listener is refused with the error response at once, and
        // nothing is posted to the handler.
        if (command.isUiDialog() && dialogListener == null) {
            try {
                terminalTransport.write(Arcus2ProtocolCommand.RESPONSE_ERROR);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }

        // Non-dialog commands are answered here; dialog commands are answered later by the
        // dialog-result methods.
        if (!command.isUiDialog()) {
            try {
                terminalTransport.write(command.getResponse());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Listener callbacks run on the handler's looper via this message; during the silent
        // exchange nothing is posted.
        Message message = new Message();
        message.what = command.getCommandType().ordinal();
        message.setData(command.getData());
        if (!silentOperation) {
            handler.sendMessage(message);
        }

        // Protocol state is updated here whether or not the exchange is silent.
        switch (command.getCommandType()) {
            case BEGIN_TRANSACTION:
                transactionInProgress = true;
                break;
            case STANDBY:
                this.standbyRequested = true;
                break;
            case APPLICATION_INFO:
                // The family string is mapped to the known constants; an unknown string resets it
                // to unknown, while a missing key keeps the earlier value.
                final String telium_app_family = command.getData().getString("telium_app_family", null);
                if (telium_app_family != null) {
                    switch (telium_app_family) {
                        case "NEWWAY":
                            this.swFamilyDetected = Arcus2Software.FAMILY_NEWWAY_INT;
                            break;
                        case "UNIPAY":
                            this.swFamilyDetected = Arcus2Software.FAMILY_UNIPAY_INT;
                            break;
                        default:
                            this.swFamilyDetected = Arcus2Software.FAMILY_UNKNOWN_INT;
                            break;
                    }
                }

                // Overwritten even with null when the reply has no edition.
                this.swEditionDetected = command.getData().getString("telium_app_protocol", null);

                // Both factories are rebuilt so that later transactions and STORERC use the
                // detected values.
                invalidateResponseCodes();
                invalidateProtocolOperations();

                if (silentOperation) {
                    Log.i(TAG, "Connected application:\n" + command.getData().toString());
                }
                break;
            default:
                break;
            case WRITE_BARCODE:
                if (barcodeBuilder == null) {
                    barcodeBuilder = new StringBuilder();
                }
                // Each WRITE_BARCODE command's string form is appended; ENDTR stores the whole
                // text.
                barcodeBuilder.append(command.toString());
                break;
            case PRINT:
                if (receiptBuilder == null) {
                    receiptBuilder = new StringBuilder();
                }
                // Each PRINT line is appended with a newline; the handler joins them into one
                // receipt at ENDTR.
                receiptBuilder.append(command.getData().getString("text")).append("\n");
                break;
            case STORERC:
                // The factory is created on first use if nothing has built it yet.
                if (responseCodeFactory == null) {
                    invalidateResponseCodes();
                }
                final Bundle responseCodeData = command.getData();
                // Both the mapped response code and the raw number from the terminal are kept in
                // transOut.
                transOut.setResponseCode(responseCodeFactory.getResponseCode(responseCodeData.getInt("response_code")));
                transOut.getExtraData().putInt("protocol_response_code", responseCodeData.getInt("response_code"));
                break;
            case TRACE:
                if (debug) {
                    Log.i(APP_TRACE_TAG, command.getData().getString("text"));
                }
                break;
            case ENDTR:
                transactionInProgress = false;
                cancelTransaction = false;

                // Ends the silent exchange started in onConnected: the connection listener is told
                // only now, after detection, and normal forwarding resumes.
                if (silentOperation) {
                    protocolConnectionStateListener.onConnected(this);
                    silentOperation = false;
                }
                break;
            case OUT_OF_ARCUS_START:
                outOfArcusSession = true;
                break;
            case OUT_OF_ARCUS_END:
                outOfArcusSession = false;
                // A standby request received earlier is carried out only here, once the
                // out-of-session period has ended.
                if (standbyRequested) {
                    terminalTransport.disconnect();
                    standbyRequested = false;
                }
                break;
        }
    }

    @Override
    public String getName() {
        return PROTOCOL_NAME;
    }
}
