// Stand-in for centrifuge-java (io.github.centrifugal.centrifuge, old 0.x API), which is not served.
// The client talks to the Centrifugo server over a TCP connection (standin.centrifugo.CentrifugoServer
// on loopback plays the server).
package io.github.centrifugal.centrifuge;

/** The server's answer to a successful publish. */
public class PublishResult {
}
