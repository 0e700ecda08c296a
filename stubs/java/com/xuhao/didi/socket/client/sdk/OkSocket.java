// Stand-in for OkSocket (com.tonystark.android:socket), which is not served: only the members this app calls.
package com.xuhao.didi.socket.client.sdk;

import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.ConnectionManager;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

public class OkSocket {
    /**
     * A new, not yet connected manager for the address; connect() opens it.
     */
    public static IConnectionManager open(String ip, int port) {
        return new ConnectionManager(new ConnectionInfo(ip, port));
    }
}
