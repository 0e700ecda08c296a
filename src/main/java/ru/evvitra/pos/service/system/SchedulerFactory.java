/*
 * Declares access to three RxJava schedulers for device, cart and utility work.
 */
package ru.evvitra.pos.service.system;

import io.reactivex.Scheduler;

/**
 * Фабрика разделения потоков
 */

public interface SchedulerFactory {

    Scheduler getDeviceUtilScheduler();

    Scheduler getCartScheduler();

    Scheduler getUtilsScheduler();
}
