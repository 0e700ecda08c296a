// Stand-in for centrifuge-java (io.github.centrifugal.centrifuge, old 0.x API), which is not served.
// The client talks to the Centrifugo server over a TCP connection (standin.centrifugo.CentrifugoServer
// on loopback plays the server).
package io.github.centrifugal.centrifuge;

public class SubscribeErrorEvent {
    private final String message;

    SubscribeErrorEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
