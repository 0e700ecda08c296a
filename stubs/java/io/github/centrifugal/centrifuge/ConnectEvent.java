// Stand-in for centrifuge-java (io.github.centrifugal.centrifuge, old 0.x API), which is not served.
// The client talks to the Centrifugo server over a TCP connection (standin.centrifugo.CentrifugoServer
// on loopback plays the server).
package io.github.centrifugal.centrifuge;

public class ConnectEvent {
    private final String client;

    ConnectEvent(String client) {
        this.client = client;
    }

    /** The id the server gave this connection. */
    public String getClient() {
        return client;
    }
}
