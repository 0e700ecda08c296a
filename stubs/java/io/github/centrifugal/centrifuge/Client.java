// Stand-in for centrifuge-java (io.github.centrifugal.centrifuge, old 0.x API), which is not served.
// The client talks to the Centrifugo server over a TCP connection (standin.centrifugo.CentrifugoServer
// on loopback plays the server).
package io.github.centrifugal.centrifuge;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A connection to the endpoint's server with its channel subscriptions. The endpoint's host is
 * looked up in the system property "centrifuge.address.<host>" (host:port), as a hosts entry would
 * map it; a host with no entry can't be reached. Commands and replies are one JSON object a line;
 * listeners are called on the connection's reader thread.
 */
public class Client {
    private final URI endpoint;
    private final EventListener listener;
    private final Map<String, Subscription> subscriptions = new ConcurrentHashMap<>();
    private final Map<Integer, Object> pending = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private volatile Writer out;
    private volatile boolean connecting;
    private volatile boolean connected;
    private volatile String token;

    public Client(String endpoint, Options options, EventListener listener) {
        this.endpoint = URI.create(endpoint);
        this.listener = listener;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** Opens the connection in the background; does nothing while one is open or opening. */
    public synchronized void connect() {
        if (connecting) {
            return;
        }
        connecting = true;
        Thread reader = new Thread(this::run, "centrifuge-client");
        reader.setDaemon(true);
        reader.start();
    }

    public Subscription newSubscription(String channel, SubscriptionEventListener listener) {
        if (subscriptions.containsKey(channel)) {
            throw new IllegalStateException("Already subscribed to " + channel);
        }
        Subscription sub = new Subscription(this, channel, listener);
        subscriptions.put(channel, sub);
        return sub;
    }

    public Subscription getSubscription(String channel) {
        return subscriptions.get(channel);
    }

    /** Sends data to every subscriber of the channel; fails while the client is disconnected. */
    public void publish(String channel, byte[] data, ReplyCallback<PublishResult> cb) {
        if (!connected) {
            cb.onFailure(new IllegalStateException("Client is not connected"));
            return;
        }
        JsonObject p = new JsonObject();
        p.addProperty("channel", channel);
        p.addProperty("data", Base64.getEncoder().encodeToString(data));
        if (!send("publish", p, cb)) {
            cb.onFailure(new IllegalStateException("Connection lost"));
        }
    }

    synchronized void subscribeIfConnected(Subscription sub) {
        if (connected) {
            sendSubscribe(sub);
        }
    }

    private void sendSubscribe(Subscription sub) {
        JsonObject s = new JsonObject();
        s.addProperty("channel", sub.getChannel());
        send("subscribe", s, sub);
    }

    private synchronized boolean send(String method, JsonObject params, Object waiter) {
        if (out == null) {
            return false;
        }
        int id = ids.incrementAndGet();
        JsonObject cmd = new JsonObject();
        cmd.addProperty("id", id);
        cmd.add(method, params);
        pending.put(id, waiter);
        try {
            out.write(cmd.toString());
            out.write('\n');
            out.flush();
            return true;
        } catch (Exception e) {
            pending.remove(id);
            return false;
        }
    }

    private InetSocketAddress address() {
        // A name like cf.127.0.0.1 is not a valid host for URI, so the authority is split here.
        String authority = endpoint.getAuthority();
        int colon = authority.lastIndexOf(':');
        String host = colon < 0 ? authority : authority.substring(0, colon);
        String mapped = System.getProperty("centrifuge.address." + host);
        if (mapped != null) {
            int c = mapped.lastIndexOf(':');
            return new InetSocketAddress(mapped.substring(0, c), Integer.parseInt(mapped.substring(c + 1)));
        }
        // Only servers announced on this machine are reached; no name is looked up elsewhere.
        throw new IllegalStateException("No Centrifugo server for " + host);
    }

    private void run() {
        String reason = "connection closed";
        try (Socket socket = new Socket()) {
            socket.connect(address(), 5000);
            out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            JsonObject c = new JsonObject();
            c.addProperty("token", token);
            send("connect", c, this);
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                onFrame(JsonParser.parseString(line).getAsJsonObject());
            }
        } catch (Exception e) {
            reason = String.valueOf(e.getMessage());
        } finally {
            synchronized (this) {
                out = null;
                connected = false;
                connecting = false;
            }
            pending.clear();
        }
        listener.onDisconnect(this, new DisconnectEvent(reason));
    }

    @SuppressWarnings("unchecked")
    private void onFrame(JsonObject frame) {
        if (frame.has("push")) {
            JsonObject push = frame.getAsJsonObject("push");
            Subscription sub = subscriptions.get(push.get("channel").getAsString());
            if (sub != null) {
                sub.listener.onPublish(sub, new PublishEvent(Base64.getDecoder().decode(push.get("data").getAsString())));
            }
            return;
        }
        Object waiter = pending.remove(frame.get("id").getAsInt());
        String error = frame.has("error") ? frame.getAsJsonObject("error").get("message").getAsString() : null;
        if (waiter == this) {
            if (error != null) {
                return; // the server closes the connection after a refused connect
            }
            synchronized (this) {
                connected = true;
                for (Subscription sub : subscriptions.values()) {
                    if (sub.wanted) {
                        sendSubscribe(sub);
                    }
                }
            }
            listener.onConnect(this, new ConnectEvent(frame.getAsJsonObject("connect").get("client").getAsString()));
        } else if (waiter instanceof Subscription) {
            Subscription sub = (Subscription) waiter;
            if (error == null) {
                sub.listener.onSubscribeSuccess(sub, new SubscribeSuccessEvent());
            } else {
                sub.listener.onSubscribeError(sub, new SubscribeErrorEvent(error));
            }
        } else if (waiter instanceof ReplyCallback) {
            ((ReplyCallback<PublishResult>) waiter).onDone(error == null ? null : new ReplyError(), error == null ? new PublishResult() : null);
        }
    }
}
