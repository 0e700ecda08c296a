/*
 * Drives a TCP session with a payment terminal through an OkSocket connection. Frames are read as
 * a 14-byte header followed by a body whose length is the two hex characters at the end of that
 * header. sendMessage stores the request as lastMessage and either writes it at once or connects,
 * and the connection-success listener then writes it. Each send and each received frame restarts a
 * timer on the main looper. An initial error reply triggers a login, and a login reply re-sends
 * lastMessage; any other reply clears it and goes to the callback.
 */
package ru.evvitra.devices.pay.ucs;

import android.os.Handler;
import android.os.Looper;

import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.core.protocol.IReaderProtocol;
import com.xuhao.didi.socket.client.sdk.OkSocket;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;
import com.xuhao.didi.socket.client.sdk.client.connection.NoneReconnect;

import java.math.BigInteger;
import java.nio.ByteOrder;

import ru.evvitra.devices.utils.DevicesUtils;

import timber.log.Timber;

public class UcsTcpClient {

    /**
     * Only read when the timer fires, to tell the callback which kind of operation timed out;
     * callers set it through setState.
     */
    private State state = State.VOID;
    private IConnectionManager manager;

    private final Handler handler;

    public static int DEFAULT_TIMEOUT = 30000;
    /**
     * Delay in milliseconds, read again on every resetTimeoutTask, so a change applies from the
     * next send or received frame.
     */
    private int timeout = DEFAULT_TIMEOUT;
    private final Runnable onTimeoutCallback;
    /**
     * The pending request: re-sent after a connect or a login reply, and cleared on disconnect,
     * connection failure or any reply that is not part of the login flow.
     */
    private EftPosMessage lastMessage = null;
    private final SocketActionAdapter socketActionListener;
    public static final int CONNECT_TIMEOUT_SECOND = 6; //6 s
    private Callback callback;
    private UcsSettings ucsSettings;

    public interface Callback {
        boolean onTimeout(State state);

        void onNewMessage(EftPosMessage message);

        void onError();
    }

    public enum State {
        PROCESS,
        VOID,
        PROCESS_SHIFT
    }

    public UcsTcpClient(UcsSettings ucsSettings, Callback callback) {
        this.ucsSettings = ucsSettings;
        this.callback = callback;
        handler = new Handler(Looper.getMainLooper());
        // The connection is dropped before the callback is asked; a true answer keeps waiting for
        // another full timeout period, and false stops the timer.
        onTimeoutCallback = () -> {
            disconnect();
            if (!UcsTcpClient.this.callback.onTimeout(state)) {
                UcsTcpClient.this.stopTimeoutTask();
            } else {
                resetTimeoutTask();
            }
        };
        manager = OkSocket.open(ucsSettings.ip, ucsSettings.port);
        OkSocketOptions.Builder okOptions = new OkSocketOptions.Builder();
        okOptions.setConnectTimeoutSecond(CONNECT_TIMEOUT_SECOND);
        okOptions.setReaderProtocol(new IReaderProtocol() {
            @Override
            public int getHeaderLength() {
                // The whole header is handed back with the body, so handleNewBytes parses both
                // together.
                return 14;
            }

            @Override
            public int getBodyLength(byte[] header, ByteOrder byteOrder) {
                // body length is two hex characters at the end of the header
                char c1 = (char) header[12];
                char c2 = (char) header[13];
                String lenHex = String.valueOf(c1) + c2;
                // For example header bytes '1' and 'A' give "1A", a body of 26 bytes; two hex
                // digits cap the body at 255 bytes, and non-hex characters make BigInteger throw.
                BigInteger integer = new BigInteger(lenHex, 16);
                int bodyLen = integer.intValue();
                Timber.d("[Client] <--- Body length: " + bodyLen);
                return bodyLen;
            }
        });
        // No automatic reconnect: a new connection is opened only when sendMessage finds the
        // socket closed.
        okOptions.setReconnectionManager(new NoneReconnect());
        manager.option(okOptions.build());

        socketActionListener = new SocketActionAdapter() {
            @Override
            public void onSocketDisconnection(ConnectionInfo info, String action, Exception e) {
                Timber.d("[Client] onSocketDisconnection");
                // Clearing here stops a later connection from re-sending a request that belonged
                // to the dropped session.
                lastMessage = null;
                Timber.e(e);
            }

            @Override
            public void onSocketConnectionSuccess(ConnectionInfo info, String action) {
                Timber.d("[Client] onSocketConnectionSuccess");
                if (lastMessage != null) {
                    send(lastMessage);
                }
            }

            @Override
            public void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e) {
                Timber.d("[Client] onSocketConnectionFailed");
                // A failed connection while asking for transaction details is not reported; for
                // any other pending request the callback gets onError once and the request is
                // dropped.
                if (lastMessage != null && !(lastMessage instanceof EftPosMessage.GetTransactionDetails)) {
                    callback.onError();
                }
                lastMessage = null;
                Timber.e(e);
            }

            @Override
            public void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data) {
                // Header and body are joined because EftPosMessage.fromBytes parses the complete
                // frame.
                handleNewBytes(DevicesUtils.concat(data.getHeadBytes(), data.getBodyBytes()));
            }

            @Override
            public void onSocketWriteResponse(ConnectionInfo info, String action, ISendable data) {
                Timber.d("[Client] ---> Successfully wrote message");
            }

        };
        manager.registerReceiver(socketActionListener);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void stopTimeoutTask() {
        handler.removeCallbacks(onTimeoutCallback);
    }

    /**
     * Any earlier scheduled run is removed first, so at most one timeout is pending at a time.
     */
    public void resetTimeoutTask() {
        stopTimeoutTask();
        handler.postDelayed(onTimeoutCallback, getTimeout());
    }

    private void send(EftPosMessage message) {
        byte[] b = message.getMessageBytes();
        Timber.d("[Client] --->: " + message);
        Timber.d("[Client] ---> (RAW): " + new String(b, EftPosMessage.TEXT_CHARSET).replaceAll("\\p{C}", "."));
        // Restarting the timer with each write means the full timeout is counted from this
        // request.
        resetTimeoutTask();
        manager.send(() -> b);
    }

    /**
     * When the socket is closed the message is only stored; onSocketConnectionSuccess sends it,
     * and the timer started here covers the connection attempt.
     */
    public void sendMessage(EftPosMessage message) {
        lastMessage = message;
        if (manager.isConnect()) {
            send(message);
        } else {
            resetTimeoutTask();
            manager.connect();
        }
    }

    private void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Timber.e(e);
        }
    }

    private void handleNewBytes(byte[] bodyBytes) {
        try {

            Timber.d("[Client] <--- (RAW): " + new String(bodyBytes, EftPosMessage.TEXT_CHARSET).replaceAll("\\p{C}", "."));

            // Any received frame, even one that fails to parse below, restarts the timer.
            resetTimeoutTask();
            EftPosMessage message = EftPosMessage.fromBytes(bodyBytes);
            Timber.d("[Client] <--- : " + message);
            // After an initial error the client waits three seconds and logs in with the
            // configured terminal id; the original request stays in lastMessage and is re-sent
            // once the login reply arrives.
            if (message instanceof EftPosMessage.InitialResponseError) {
                sleep(3000);
                send(new EftPosMessage.LoginReq(ucsSettings.terminalId));
            } else if (message instanceof EftPosMessage.LoginRes) {
                sleep(3000);
                send(lastMessage);
            } else {
                lastMessage = null;
                callback.onNewMessage(message);
            }
        } catch (Exception e) {
            Timber.e(e);
            disconnect();
            callback.onError();
        }
    }

    private void disconnect() {
        manager.disconnect();
        lastMessage = null;
        Timber.d("[Client] disconnect");
    }

    /**
     * manager is set to null, so the client must not be used after close.
     */
    public void close() {
        stopTimeoutTask();
        disconnect();
        manager.unRegisterReceiver(socketActionListener);
        manager = null;
        Timber.d("[Client] close");
    }

}
