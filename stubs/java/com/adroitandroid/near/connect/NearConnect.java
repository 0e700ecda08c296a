// Stand-in for the Near LAN discovery/transfer library (com.adroitandroid.near), which is not served.
// Discovery pings go over UDP to the address in the "near.broadcast.address" system property
// (default 255.255.255.255, 127.0.0.1 for loopback), port "near.discovery.port" (6789); payloads
// go over TCP to port "near.connect.port" (6790).
package com.adroitandroid.near.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adroitandroid.near.discovery.NearDiscovery;
import com.adroitandroid.near.model.Host;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/** Sends byte payloads to discovered peers and receives theirs, one TCP connection per payload. */
public class NearConnect {
    private final NearDiscovery discovery;
    private final Listener listener;
    private final Handler handler;
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private final AtomicLong jobIds = new AtomicLong();
    private volatile ServerSocket server;

    private NearConnect(Builder b) {
        this.discovery = b.discovery;
        this.listener = b.listener;
        this.handler = new Handler(b.looper != null ? b.looper : Looper.getMainLooper());
    }

    public Set<Host> getPeers() {
        return discovery.getAllAvailablePeers();
    }

    public boolean isReceiving() {
        return server != null && !server.isClosed();
    }

    public void startReceiving() {
        try {
            ServerSocket socket = new ServerSocket();
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(port()));
            server = socket;
        } catch (Exception e) {
            handler.post(() -> listener.onStartListenFailure(e));
            return;
        }
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket client = server.accept();
                     DataInputStream in = new DataInputStream(client.getInputStream())) {
                    byte[] bytes = new byte[in.readInt()];
                    in.readFully(bytes);
                    Host sender = null;
                    for (Host peer : getPeers()) {
                        if (peer.getAddress().equals(client.getInetAddress())) {
                            sender = peer;
                        }
                    }
                    Host from = sender != null ? sender : new Host(client.getInetAddress().getHostAddress(), client.getInetAddress());
                    handler.post(() -> listener.onReceive(bytes, from));
                } catch (Exception e) {
                    if (!server.isClosed()) {
                        handler.post(() -> listener.onStartListenFailure(e));
                    }
                }
            }
        }, "near-receive");
        thread.setDaemon(true);
        thread.start();
    }

    /** Queues the payload for the host and returns the job id the listener reports. */
    public long send(byte[] bytes, Host host) {
        long jobId = jobIds.incrementAndGet();
        sender.execute(() -> {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host.getAddress(), port()), 5000);
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                out.writeInt(bytes.length);
                out.write(bytes);
                out.flush();
                handler.post(() -> listener.onSendComplete(jobId));
            } catch (Exception e) {
                handler.post(() -> listener.onSendFailure(e, jobId));
            }
        });
        return jobId;
    }

    private static int port() {
        return Integer.getInteger("near.connect.port", 6790);
    }

    public interface Listener {
        void onReceive(byte[] bytes, Host sender);

        void onSendComplete(long jobId);

        void onSendFailure(Throwable e, long jobId);

        void onStartListenFailure(Throwable e);
    }

    public static class Builder {
        private NearDiscovery discovery;
        private Listener listener;
        private Looper looper;

        public Builder fromDiscovery(NearDiscovery discovery) {
            this.discovery = discovery;
            return this;
        }

        public Builder setContext(Context context) {
            return this;
        }

        public Builder setListener(Listener listener, Looper looper) {
            this.listener = listener;
            this.looper = looper;
            return this;
        }

        public NearConnect build() {
            return new NearConnect(this);
        }
    }
}
