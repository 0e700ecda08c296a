// Stand-in for centrifuge-java (io.github.centrifugal.centrifuge, old 0.x API), which is not served.
// Clients with the same endpoint share one in-process hub that plays the Centrifugo server.
package io.github.centrifugal.centrifuge;

/** The server's answer to a successful publish. */
public class PublishResult {
}
