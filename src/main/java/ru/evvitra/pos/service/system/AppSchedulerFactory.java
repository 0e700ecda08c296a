/*
 * Gives three RxJava schedulers, each backed by its own single-thread executor created once in the
 * constructor. Tasks on one scheduler run one at a time in submission order, while the three
 * schedulers run alongside each other. The singleton scope lets the component share these three
 * threads.
 */
package ru.evvitra.pos.service.system;

import android.content.Context;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.evvitra.pos.di.ApplicationContext;

/**
 * Фабрика разделения потоков
 */

@Singleton
public class AppSchedulerFactory implements SchedulerFactory {

    private final Scheduler deviceUtilScheduler;
    private final Scheduler cartScheduler;
    private final Scheduler utilsScheduler;

    private Context context;

    @Inject
    public AppSchedulerFactory(@ApplicationContext Context context) {
        this.context = context;
        deviceUtilScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
        cartScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
        utilsScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
    }

    @Override
    public Scheduler getDeviceUtilScheduler() {
        return deviceUtilScheduler;
    }

    @Override
    public Scheduler getCartScheduler() {
        return cartScheduler;
    }

    @Override
    public Scheduler getUtilsScheduler() {
        return utilsScheduler;
    }
}
