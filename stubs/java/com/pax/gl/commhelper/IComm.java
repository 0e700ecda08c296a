// Stand-in for com.pax.gl.commhelper.IComm (PAX GLComm library, not served): a byte channel to a
// PAX terminal.
package com.pax.gl.commhelper;

import com.pax.gl.commhelper.exception.CommException;

public interface IComm {

    void setRecvTimeout(int timeoutMs);

    void setSendTimeout(int timeoutMs);

    void connect() throws CommException;

    void disconnect() throws CommException;

    void send(byte[] data) throws CommException;

    /** Up to expectedLength bytes that arrived within the receive timeout; empty when none did. */
    byte[] recv(int expectedLength) throws CommException;
}
