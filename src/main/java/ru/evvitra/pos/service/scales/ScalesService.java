/*
 * Contract for restarting, asynchronously or as a Completable, and stopping the scale driver.
 */
package ru.evvitra.pos.service.scales;

import io.reactivex.Completable;

public interface ScalesService {
    void reset();
    Completable resetCompletable();
    void stop();

}
