// Stand-in for the Fetch 2 download manager (com.tonyodev.fetch2), which is not served.
package com.tonyodev.fetch2core;

public interface Func<R> {
    void call(R result);
}
