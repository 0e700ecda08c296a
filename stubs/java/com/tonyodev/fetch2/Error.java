// Stand-in for the Fetch 2 download manager (com.tonyodev.fetch2), which is not served.
package com.tonyodev.fetch2;

/** Why a download failed. */
public class Error {
    private final Throwable throwable;

    Error(Throwable throwable) {
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
