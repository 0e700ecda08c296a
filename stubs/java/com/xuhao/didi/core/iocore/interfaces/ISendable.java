// Stand-in for OkSocket (com.tonystark.android:socket), which is not served: only the members this app calls.
package com.xuhao.didi.core.iocore.interfaces;

/**
 * Bytes to write on the socket.
 */
public interface ISendable {
    byte[] parse();
}
