/*
 * Dagger module that holds a Service and declares no provider methods.
 */
package ru.evvitra.pos.di.module;

import android.app.Service;

@dagger.Module
public class ServiceModule {

    private final Service mService;

    public ServiceModule(Service service) {
        mService = service;
    }

}
