// Stand-in for centrifuge-java (io.github.centrifugal.centrifuge, old 0.x API), which is not served.
// Clients with the same endpoint share one in-process hub that plays the Centrifugo server.
package io.github.centrifugal.centrifuge;

public class DisconnectEvent {
    private final String reason;

    DisconnectEvent(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
