// Stand-in for OkSocket (com.tonystark.android:socket), which is not served: only the members this app calls.
package com.xuhao.didi.core.protocol;

import java.nio.ByteOrder;

/**
 * Splits the incoming stream into frames: a fixed-size header, then as many body bytes as the
 * header announces.
 */
public interface IReaderProtocol {
    int getHeaderLength();

    int getBodyLength(byte[] header, ByteOrder byteOrder);
}
