// Stand-in for OkSocket (com.tonystark.android:socket), which is not served: only the members this app calls.
package com.xuhao.didi.socket.client.sdk.client.connection;

import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.core.protocol.IReaderProtocol;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A TCP client: connect() opens the socket on its own thread, which then reads frames with the
 * reader protocol; send() writes on a single writer thread. Each connection reports exactly one
 * disconnection, with a null exception when disconnect() closed it.
 */
public class ConnectionManager implements IConnectionManager {
    private final ConnectionInfo info;
    private final List<SocketActionAdapter> receivers = new CopyOnWriteArrayList<>();
    private final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "OkSocket-writer");
        t.setDaemon(true);
        return t;
    });
    private OkSocketOptions options = new OkSocketOptions.Builder().build();
    /** The socket being opened or open; null when idle. */
    private Socket current;
    private boolean connected;

    public ConnectionManager(ConnectionInfo info) {
        this.info = info;
    }

    @Override
    public IConnectionManager option(OkSocketOptions options) {
        this.options = options;
        return this;
    }

    @Override
    public synchronized void connect() {
        if (current != null) {
            return;
        }
        final Socket socket = new Socket();
        current = socket;
        Thread thread = new Thread(() -> run(socket), "OkSocket-" + info);
        thread.setDaemon(true);
        thread.start();
    }

    private void run(Socket socket) {
        try {
            socket.connect(new InetSocketAddress(info.getIp(), info.getPort()), options.getConnectTimeoutSecond() * 1000);
        } catch (IOException e) {
            final boolean mine;
            synchronized (this) {
                mine = current == socket;
                if (mine) {
                    current = null;
                }
            }
            close(socket);
            if (mine) {
                for (SocketActionAdapter r : receivers) r.onSocketConnectionFailed(info, SocketActionAdapter.ACTION_CONNECTION_FAILED, e);
            }
            return;
        }
        synchronized (this) {
            if (current != socket) {
                close(socket);
                return;
            }
            connected = true;
        }
        for (SocketActionAdapter r : receivers) r.onSocketConnectionSuccess(info, SocketActionAdapter.ACTION_CONNECTION_SUCCESS);
        try {
            final IReaderProtocol protocol = options.getReaderProtocol();
            final DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                final byte[] head = new byte[protocol.getHeaderLength()];
                in.readFully(head);
                final byte[] body = new byte[protocol.getBodyLength(head, options.getReadByteOrder())];
                in.readFully(body);
                final OriginalData data = new OriginalData(head, body);
                for (SocketActionAdapter r : receivers) r.onSocketReadResponse(info, SocketActionAdapter.ACTION_READ_COMPLETE, data);
            }
        } catch (Exception e) {
            lost(socket, e);
        }
    }

    /**
     * Reports the end of a connection once, whichever side noticed it first.
     */
    private void lost(Socket socket, Exception e) {
        synchronized (this) {
            if (current != socket) {
                return;
            }
            current = null;
            connected = false;
        }
        close(socket);
        for (SocketActionAdapter r : receivers) r.onSocketDisconnection(info, SocketActionAdapter.ACTION_DISCONNECTION, e);
    }

    @Override
    public void disconnect() {
        final Socket socket;
        synchronized (this) {
            socket = current;
        }
        if (socket != null) {
            lost(socket, null);
        }
    }

    @Override
    public synchronized boolean isConnect() {
        return current != null && connected;
    }

    @Override
    public IConnectionManager send(ISendable sendable) {
        final Socket socket;
        synchronized (this) {
            socket = connected ? current : null;
        }
        if (socket == null) {
            return this;
        }
        writer.execute(() -> {
            try {
                final OutputStream out = socket.getOutputStream();
                out.write(sendable.parse());
                out.flush();
                for (SocketActionAdapter r : receivers) r.onSocketWriteResponse(info, SocketActionAdapter.ACTION_WRITE_COMPLETE, sendable);
            } catch (IOException e) {
                lost(socket, e);
            }
        });
        return this;
    }

    @Override
    public IConnectionManager registerReceiver(SocketActionAdapter adapter) {
        if (!receivers.contains(adapter)) {
            receivers.add(adapter);
        }
        return this;
    }

    @Override
    public IConnectionManager unRegisterReceiver(SocketActionAdapter adapter) {
        receivers.remove(adapter);
        return this;
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
