// Stand-in for com.pax.gl.commhelper.exception.CommException (PAX GLComm library, not served).
package com.pax.gl.commhelper.exception;

public class CommException extends Exception {

    private static final long serialVersionUID = 1L;

    public CommException(String message) {
        super(message);
    }
}
