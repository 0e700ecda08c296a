// Stand-in for centrifuge-java (io.github.centrifugal.centrifuge, old 0.x API), which is not served.
// Clients with the same endpoint share one in-process hub that plays the Centrifugo server.
package io.github.centrifugal.centrifuge;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** A connection to the endpoint's hub with its channel subscriptions. */
public class Client {
    private final Hub hub;
    private final EventListener listener;
    private final Map<String, Subscription> subscriptions = new ConcurrentHashMap<>();
    private volatile boolean connected;
    private volatile String token;

    public Client(String endpoint, Options options, EventListener listener) {
        this.hub = Hub.of(endpoint);
        this.listener = listener;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public synchronized void connect() {
        if (connected) {
            return;
        }
        connected = true;
        String clientId = UUID.randomUUID().toString();
        hub.deliveries.execute(() -> listener.onConnect(this, new ConnectEvent(clientId)));
        for (Subscription sub : subscriptions.values()) {
            if (sub.wanted) {
                hub.join(sub);
            }
        }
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
            hub.deliveries.execute(() -> cb.onFailure(new IllegalStateException("Client is not connected")));
            return;
        }
        hub.publish(channel, data);
        hub.deliveries.execute(() -> cb.onDone(null, new PublishResult()));
    }

    synchronized void subscribeIfConnected(Subscription sub) {
        if (connected) {
            hub.join(sub);
        }
    }
}
