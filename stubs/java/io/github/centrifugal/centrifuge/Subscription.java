// Stand-in for centrifuge-java (io.github.centrifugal.centrifuge, old 0.x API), which is not served.
// The client talks to the Centrifugo server over a TCP connection (standin.centrifugo.CentrifugoServer
// on loopback plays the server).
package io.github.centrifugal.centrifuge;

/** A client's subscription to one channel. */
public class Subscription {
    private final Client client;
    private final String channel;
    final SubscriptionEventListener listener;
    volatile boolean wanted;

    Subscription(Client client, String channel, SubscriptionEventListener listener) {
        this.client = client;
        this.channel = channel;
        this.listener = listener;
    }

    public String getChannel() {
        return channel;
    }

    /** Joins the channel now, or as soon as the client is connected. */
    public void subscribe() {
        wanted = true;
        client.subscribeIfConnected(this);
    }
}
