/*
 * Drives a single TCP session to a payment terminal. Each send method picks a response timeout,
 * builds a BER-TLV request (PUR, JRN, SRV, VOI, REF or ABR), connects if needed and sends it, and
 * all except sendBreakMessage then record the State. Incoming frames are split by a two-byte
 * length prefix, parsed into a TTKMessage, and passed first to onResponse, which restarts the
 * timeout, and then to Callback.onNewMessage. A main-thread Handler holds at most one pending
 * timeout task; when it fires, the client tries an abort, disconnects and lets Callback.onTimeout
 * decide whether to rearm. The timeout value must be set before connectAndSend, because that call
 * arms the timer with it.
 */
package ru.evvitra.devices.pay.sber.ttk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.core.protocol.IReaderProtocol;
import com.xuhao.didi.socket.client.sdk.OkSocket;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;
import com.xuhao.didi.socket.client.sdk.client.connection.NoneReconnect;

import java.math.BigDecimal;
import java.nio.ByteOrder;
import java.text.DecimalFormat;

import ru.evvitra.devices.pay.sber.SberSettings;
import ru.evvitra.devices.pay.sber.tlv.BerTlv;
import ru.evvitra.devices.pay.sber.tlv.BerTlvBuilder;
import ru.evvitra.devices.utils.DevicesUtils;

import timber.log.Timber;

/**
 * TTKClient class
 * Use special TCP client for connecting
 */
public class TTKClient {
    /**
     * Operation in progress, set after a request is sent and passed to Callback.onTimeout; it is
     * VOID until the first request.
     */
    public enum State {
        PROCESS_PAY,
        PROCESS_SHIFT,
        PROCESS_REVERT,
        VOID
    }
    /**
     * Response timeouts in milliseconds, handed to Handler.postDelayed through getTimeout():
     * closing a shift waits 240 s, a refund 65 s and other requests 20 s.
     */
    public static final int SHIFT_TIMEOUT = 240000;
    public static final int DEFAULT_TIMEOUT = 20000;
    public static final int BIG_TIMEOUT = 65000;
    public static final int PIN_TIMEOUT_SEC = 60;
    /**
     * Seconds, given to the OkSocket connect timeout.
     */
    public static final int CONNECT_TIMEOUT_SECOND = 5;

    public State state = State.VOID;
    private final IConnectionManager manager;
    private final TTKMessageType protocolType;
    private final Callback callback;
    private final Runnable onTimeoutCallback;
    /**
     * Bound to the main looper, so the timeout task runs on the UI thread.
     */
    private Handler handler;
    private SberSettings sberSettings;
    /**
     * Adapter registered by the last connect; it is kept so the next connect can unregister it
     * first and leave only one adapter receiving reads.
     */
    private SocketActionAdapter receiver;

    /**
     * Delay used the next time the timeout task is armed; each send method changes it, and so does
     * an INF response.
     */
    private int timeout = TTKClient.DEFAULT_TIMEOUT;
    public int getTimeout() {
        return timeout;
    }

    /**
     * onError is called only when a connect fails for a request sent with isPay, and onNewMessage
     * is called for each frame that parses.
     */
    public interface Callback {
        void onError();
        void onNewMessage(final TTKMessage message);

        /**
         * Callback on timeout
         * @param state current state
         * @return true to restart the timeout, false to stop it
         */
        boolean onTimeout(State state);
    }

    public TTKClient(final String ip, final int port, final TTKMessageType type, final Callback callback, final SberSettings sberSettings) {
        this.protocolType = type;
        this.callback = callback;
        this.sberSettings = sberSettings;
        this.handler = new Handler(Looper.getMainLooper());
        // On timeout an abort is written only if the socket is still connected, then the socket is
        // closed, and the callback's answer decides whether the timer is rearmed with the current
        // timeout value.
        this.onTimeoutCallback = () -> {
            sendBreakMessage(false);
            disconnect();
            if (!this.callback.onTimeout(state)) {
                stopTimeoutTask();
            } else {
                resetTimeoutTask();
            }
        };
        manager = OkSocket.open(ip, port);
        OkSocketOptions.Builder builder = new OkSocketOptions.Builder();
        builder.setConnectTimeoutSecond(CONNECT_TIMEOUT_SECOND);
        // Frames are a two-byte length followed by that many body bytes, and only the body reaches
        // onSocketReadResponse.
        builder.setReaderProtocol(new IReaderProtocol() {

            @Override
            public int getHeaderLength() {
                // Two-byte message length prefix
                return 2;
            }

            @Override
            public int getBodyLength(byte[] bytes, ByteOrder byteOrder) {
                // For TTK2/TTK3 the prefix counts the protocol header plus the TLV data, but not
                // the prefix itself, matching what TTKMessage.toBytes writes.
                int len = DevicesUtils.getIntFromTwoBytes(bytes, 0);
                Timber.d("[Client] <--- TTK message length: " + len);
                return len;
            }
        });
        // No automatic reconnect: a dropped link stays down until the next connectAndSend calls
        // connect().
        builder.setReconnectionManager(new NoneReconnect());
        manager.option(builder.build());
    }

    /**
     * Handle new bytes from the socket and parse them
     * @param bytes new received bytes
     */
    private void handleNewBytes(byte[] bytes) {
        try {
            TTKMessage ttkMessage = new TTKMessage(protocolType);
            // The reader has already stripped the length prefix, so the whole array is the body.
            ttkMessage.parse(bytes, bytes.length);

            Timber.d("[Client] <--- : " + ttkMessage.berTlvs.toString());

            // onResponse runs before the callback, so a timeout change from an INF message is
            // already in place when the callback runs.
            onResponse(ttkMessage);

            callback.onNewMessage(ttkMessage);
        } catch (Exception e) {
            // Any failure, including one thrown inside the callback, is only logged and ends the
            // connection; the timeout task stays pending, so Callback.onTimeout may still fire.
            Timber.e(e);
            disconnect();
        }
    }

    private void onResponse(TTKMessage ttkMessage) {
        BerTlv messageId = ttkMessage.berTlvs.find(TTKTags.Server.MESSAGE_ID);
        if (messageId != null) {
            final String messageIdValue = messageId.getTextValue();
            // An INF message widens the timeout to the configured infTimeout seconds (e.g. 90
            // becomes 90000 ms), and the value holds until the next send method sets its own.
            if (!TextUtils.isEmpty(messageIdValue) && messageIdValue.equals("INF")) {
                // Set big response timeout from app config
                final int infTimeoutMs = sberSettings.infTimeout * 1000;
                setResTimeout(infTimeoutMs);
                Timber.d("set timeout: %d", infTimeoutMs);
            }
        }

        // Every parsed response restarts the countdown, so the timeout measures silence between
        // messages rather than the total duration.
        resetTimeoutTask();
    }

    public void sendPayMessage(final BigDecimal amount, final int ern) {
        // The amount is rounded to 2 places with HALF_DOWN and turned into minor units, e.g.
        // 12.345 -> 12.34 -> 1234.00 -> "1234".
        String convertedAmount = "" + amount.setScale((short) 2, BigDecimal.ROUND_HALF_DOWN)
                .multiply(new BigDecimal(100)).intValue();
        // Must come before connectAndSend, which arms the timer with getTimeout().
        setResTimeout(DEFAULT_TIMEOUT);

        final TTKMessage ttkMessage = new TTKMessage(protocolType);
        // The ERN is zero-padded to eight digits (42 -> "00000042"), and the transaction mode is
        // the single byte 0x80.
        ttkMessage.setBerTlvs(new BerTlvBuilder()
                .addText(TTKTags.Client.MESSAGE_ID, "PUR")
                .addText(TTKTags.Client.ECR_NUMBER, "1")
                .addText(TTKTags.Client.ERN, new DecimalFormat("00000000").format(ern))
                .addText(TTKTags.Client.TRANSACTION_AMOUNT, convertedAmount)
                .addByte(TTKTags.Client.TRANSACTION_MODE, (byte) 128)
                .buildTlvs());

        connectAndSend(ttkMessage, true);

        state = State.PROCESS_PAY;
    }

    private void setResTimeout(final int timeout) {
        this.timeout = timeout;
    }

    public void sendSearchMessage(final int ern, final boolean isReturn) {
        setResTimeout(DEFAULT_TIMEOUT);

        final TTKMessage ttkMessage = new TTKMessage(protocolType);
        ttkMessage.setBerTlvs(new BerTlvBuilder()
                .addText(TTKTags.Client.MESSAGE_ID, "JRN")
                .addText(TTKTags.Client.ECR_NUMBER, "1")
                .addText(TTKTags.Client.ERN, new DecimalFormat("00000000").format(ern))
                .buildTlvs());

        // isPay is false, so a failed connect for a journal lookup does not call onError.
        connectAndSend(ttkMessage, false);

        // The lookup is tracked as a refund or a payment depending on isReturn.
        state = isReturn ? State.PROCESS_REVERT : State.PROCESS_PAY;
    }

    private void send(final byte[] bytes) {
        // The bytes are wrapped in an ISendable whose parse() returns them.
        manager.send(() -> bytes);
    }

    public void stopTimeoutTask() {
        // The same runnable instance is used for every post, so this removes any pending timeout.
        handler.removeCallbacks(onTimeoutCallback);
    }

    private void resetTimeoutTask() {
        // Removing first keeps at most one timeout pending, however often this is called.
        stopTimeoutTask();
        handler.postDelayed(onTimeoutCallback, getTimeout());
    }

    public void connectAndSend(final TTKMessage message, final boolean isPay) {

        Timber.d("[Client] --->: " + message.berTlvs);
        Timber.d("[Client] ---> (RAW): " + DevicesUtils.bytesToHex(message.toBytes()));

        // The timer starts before connecting, so connect time counts against the response timeout.
        resetTimeoutTask();

        // When already connected, the adapter from the earlier connect keeps handling the replies.
        if (manager.isConnect()) {
            send(message.toBytes());
        } else {
            // Unregistering the previous adapter keeps a single adapter handling each reply.
            if (receiver != null) manager.unRegisterReceiver(receiver);
            manager.registerReceiver(receiver = new SocketActionAdapter() {
                @Override
                public void onSocketConnectionSuccess(ConnectionInfo info, String action) {
                    // connect() is asynchronous, and the message goes out only once this success
                    // callback runs.
                    Timber.d("[Client] connected");
                    // Send message
                    send(message.toBytes());
                }

                @Override
                public void onSocketDisconnection(ConnectionInfo info, String action, Exception e) {
                    // The adapter removes itself, so the next connect registers a fresh one.
                    manager.unRegisterReceiver(this);
                    Timber.e(e);
                }

                @Override
                public void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e) {
                    manager.unRegisterReceiver(this);
                    // Only requests sent with isPay get an error callback, and the timeout task
                    // stays armed either way.
                    if (isPay) callback.onError();
                    Timber.e(e);
                }

                @Override
                public void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data) {
                    // Each framed body goes through parsing, the timeout reset and the callback.
                    handleNewBytes(data.getBodyBytes());
                }

                @Override
                public void onSocketWriteResponse(ConnectionInfo info, String action, ISendable data) {
                    Timber.d("[Client] ---> Successfully wrote message");
                }
            });

            // Start connect
            manager.connect();
        }
    }

    public void sendBreakMessage(final boolean send) {
        final TTKMessage ttkMessage = new TTKMessage(protocolType);
        ttkMessage.setBerTlvs(new BerTlvBuilder()
                .addText(TTKTags.Client.MESSAGE_ID, "ABR")
                .buildTlvs());
        // send=true takes the full connect path and rearms the timer; send=false writes only on an
        // open socket and otherwise does nothing, which is how the timeout task calls it.
        if (send) {
            connectAndSend(ttkMessage, true);
        } else {
            if (manager != null && manager.isConnect()) {
                send(ttkMessage.toBytes());
            }
        }
    }

    public void disconnect() {
        // The timeout task is not cancelled here, and the adapter is removed by its own
        // onSocketDisconnection.
        manager.disconnect();
        Timber.d("[Client] disconnected");
    }

    public void sendCloseShiftMessage(final int ern) {
        // Closing a shift uses the 240 s timeout, and the SRV request carries subfunction "2".
        setResTimeout(SHIFT_TIMEOUT);

        final TTKMessage ttkMessage = new TTKMessage(protocolType);
        ttkMessage.setBerTlvs(new BerTlvBuilder()
                .addText(TTKTags.Client.MESSAGE_ID, "SRV")
                .addText(TTKTags.Client.SRV_SUBFUNCTION, "2")
                .addText(TTKTags.Client.ECR_NUMBER, "1")
                .addText(TTKTags.Client.ERN, new DecimalFormat("00000000").format(ern))
                .buildTlvs());

        connectAndSend(ttkMessage, true);

        state = State.PROCESS_SHIFT;
    }

    public void sendRejectPay(long expressReceiptNumber) {
        setResTimeout(DEFAULT_TIMEOUT);

        final TTKMessage ttkMessage = new TTKMessage(protocolType);
        // Here the ERN is a long, and DecimalFormat pads it to eight digits just the same.
        ttkMessage.setBerTlvs(new BerTlvBuilder()
                .addText(TTKTags.Client.MESSAGE_ID, "VOI")
                .addText(TTKTags.Client.ECR_NUMBER, "1")
                .addText(TTKTags.Client.ERN, new DecimalFormat("00000000").format(expressReceiptNumber))
                .buildTlvs());

        connectAndSend(ttkMessage, true);

        state = State.PROCESS_REVERT;
    }


    public void sendReturnMessage(final BigDecimal amount, final int ern, final String rrn) {
        String convertedAmount = "" + amount.setScale((short) 2, BigDecimal.ROUND_HALF_DOWN)
                .multiply(new BigDecimal(100)).intValue();
        // Refunds use the 65 s timeout.
        setResTimeout(BIG_TIMEOUT);

        final TTKMessage ttkMessage = new TTKMessage(protocolType);
        final BerTlvBuilder builder = new BerTlvBuilder()
                .addText(TTKTags.Client.MESSAGE_ID, "REF")
                .addText(TTKTags.Client.ECR_NUMBER, "1")
                .addText(TTKTags.Client.ERN, new DecimalFormat("00000000").format(ern))
                .addText(TTKTags.Client.TRANSACTION_AMOUNT, convertedAmount)
                .addByte(TTKTags.Client.TRANSACTION_MODE, (byte) 128);
        // The RRN is added only when non-empty; TextUtils.isEmpty also treats null as empty.
        if (!TextUtils.isEmpty(rrn)) {
            builder.addText(TTKTags.Client.RRN, rrn);
        }
        ttkMessage.setBerTlvs(builder.buildTlvs());

        connectAndSend(ttkMessage, true);

        state = State.PROCESS_REVERT;
    }
}
