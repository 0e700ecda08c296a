// Stand-in for centrifuge-java (io.github.centrifugal.centrifuge, old 0.x API), which is not served.
// Clients with the same endpoint share one in-process hub that plays the Centrifugo server.
package io.github.centrifugal.centrifuge;

public interface ReplyCallback<T> {
    void onDone(ReplyError error, T result);

    void onFailure(Throwable t);
}
