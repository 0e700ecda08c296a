// Stand-in for the Near LAN discovery/transfer library (com.adroitandroid.near), which is not served.
// Discovery pings go over UDP to the address in the "near.broadcast.address" system property
// (default 255.255.255.255, 127.0.0.1 for loopback), port "near.discovery.port" (6789); payloads
// go over TCP to port "near.connect.port" (6790).
package com.adroitandroid.near.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adroitandroid.near.model.Host;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.Regex;

/**
 * Announces this device on the LAN (makeDiscoverable) and collects the peers whose announcement
 * matches the filter (startDiscovery). A peer not heard for three ping intervals is dropped.
 */
public class NearDiscovery {
    static final String MAGIC = "NEAR";

    private final Handler handler;
    private final Listener listener;
    private final Regex filter;
    private final long discoverableTimeoutMillis;
    private final long discoveryTimeoutMillis;
    private final long pingIntervalMillis;

    private final Map<String, Host> peers = new ConcurrentHashMap<>();
    private final Map<String, Long> lastSeen = new ConcurrentHashMap<>();
    private volatile boolean discoverable;
    private volatile boolean discovering;
    private volatile String ownName;

    private NearDiscovery(Builder b) {
        this.handler = new Handler(b.looper != null ? b.looper : Looper.getMainLooper());
        this.listener = b.listener;
        this.filter = b.filter;
        this.discoverableTimeoutMillis = b.discoverableTimeoutMillis;
        this.discoveryTimeoutMillis = b.discoveryTimeoutMillis;
        this.pingIntervalMillis = b.pingIntervalMillis;
    }

    public boolean isDiscoverable() {
        return discoverable;
    }

    public boolean isDiscovering() {
        return discovering;
    }

    /** Pings hostName with mustMatch (what the others' filters check) until the timeout. */
    public void makeDiscoverable(String hostName, String mustMatch) {
        discoverable = true;
        ownName = hostName;
        long until = System.currentTimeMillis() + discoverableTimeoutMillis;
        Thread thread = new Thread(() -> {
            byte[] ping = (MAGIC + "\n" + hostName + "\n" + mustMatch).getBytes(StandardCharsets.UTF_8);
            try (DatagramSocket socket = new DatagramSocket()) {
                socket.setBroadcast(true);
                InetAddress target = InetAddress.getByName(System.getProperty("near.broadcast.address", "255.255.255.255"));
                while (discoverable && System.currentTimeMillis() < until) {
                    socket.send(new DatagramPacket(ping, ping.length, target, port()));
                    Thread.sleep(pingIntervalMillis);
                }
            } catch (Exception e) {
                handler.post(() -> listener.onDiscoveryFailure(e));
            }
            if (discoverable) {
                discoverable = false;
                handler.post(listener::onDiscoverableTimeout);
            }
        }, "near-discoverable");
        thread.setDaemon(true);
        thread.start();
    }

    /** Listens for pings until the discovery timeout and reports each change of the peer set. */
    public void startDiscovery() {
        discovering = true;
        long until = System.currentTimeMillis() + discoveryTimeoutMillis;
        Thread thread = new Thread(() -> {
            try (DatagramSocket socket = new DatagramSocket(null)) {
                socket.setReuseAddress(true);
                socket.bind(new InetSocketAddress(port()));
                socket.setSoTimeout((int) Math.max(100, pingIntervalMillis));
                byte[] buf = new byte[1024];
                while (System.currentTimeMillis() < until) {
                    boolean changed = false;
                    try {
                        DatagramPacket packet = new DatagramPacket(buf, buf.length);
                        socket.receive(packet);
                        String[] parts = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).split("\n", 3);
                        if (parts.length == 3 && MAGIC.equals(parts[0]) && !parts[1].equals(ownName)
                                && (filter == null || filter.containsMatchIn(parts[2]))) {
                            lastSeen.put(parts[1], System.currentTimeMillis());
                            changed = peers.put(parts[1], new Host(parts[1], packet.getAddress())) == null;
                        }
                    } catch (SocketTimeoutException ignored) {
                        // No ping this interval: only the expiry below runs.
                    }
                    long expired = System.currentTimeMillis() - 3 * pingIntervalMillis;
                    for (Map.Entry<String, Long> seen : lastSeen.entrySet()) {
                        if (seen.getValue() < expired) {
                            lastSeen.remove(seen.getKey());
                            peers.remove(seen.getKey());
                            changed = true;
                        }
                    }
                    if (changed) {
                        Set<Host> snapshot = getAllAvailablePeers();
                        handler.post(() -> listener.onPeersUpdate(snapshot));
                    }
                }
            } catch (Exception e) {
                discovering = false;
                handler.post(() -> listener.onDiscoveryFailure(e));
                return;
            }
            discovering = false;
            handler.post(listener::onDiscoveryTimeout);
        }, "near-discovery");
        thread.setDaemon(true);
        thread.start();
    }

    public Set<Host> getAllAvailablePeers() {
        return new HashSet<>(peers.values());
    }

    private static int port() {
        return Integer.getInteger("near.discovery.port", 6789);
    }

    public interface Listener {
        void onPeersUpdate(Set<? extends Host> hosts);

        void onDiscoveryTimeout();

        void onDiscoveryFailure(Throwable t);

        void onDiscoverableTimeout();
    }

    public static class Builder {
        private Listener listener;
        private Looper looper;
        private Regex filter;
        private long discoverableTimeoutMillis = 60000;
        private long discoveryTimeoutMillis = 60000;
        private long pingIntervalMillis = 5000;

        public Builder setContext(Context context) {
            return this;
        }

        public Builder setDiscoverableTimeoutMillis(long millis) {
            this.discoverableTimeoutMillis = millis;
            return this;
        }

        public Builder setDiscoveryTimeoutMillis(long millis) {
            this.discoveryTimeoutMillis = millis;
            return this;
        }

        public Builder setDiscoverablePingIntervalMillis(long millis) {
            this.pingIntervalMillis = millis;
            return this;
        }

        public Builder setDiscoveryListener(Listener listener, Looper looper) {
            this.listener = listener;
            this.looper = looper;
            return this;
        }

        public Builder setFilter(Regex filter) {
            this.filter = filter;
            return this;
        }

        public NearDiscovery build() {
            return new NearDiscovery(this);
        }
    }
}
