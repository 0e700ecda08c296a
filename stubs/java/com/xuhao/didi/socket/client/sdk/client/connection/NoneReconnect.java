// Stand-in for OkSocket (com.tonystark.android:socket), which is not served: only the members this app calls.
package com.xuhao.didi.socket.client.sdk.client.connection;

/**
 * Reconnection policy that never reconnects.
 */
public class NoneReconnect {
}
