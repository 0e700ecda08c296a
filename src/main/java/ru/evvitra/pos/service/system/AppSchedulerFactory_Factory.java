/*
 * Dagger factory that builds an AppSchedulerFactory from the context provider. Each get call
 * creates a new instance, because this class does no caching of its own.
 */
package ru.evvitra.pos.service.system;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSchedulerFactory_Factory implements Factory<AppSchedulerFactory> {
  private final Provider<Context> contextProvider;

  public AppSchedulerFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSchedulerFactory get() {
    return new AppSchedulerFactory(contextProvider.get());
  }

  public static AppSchedulerFactory_Factory create(Provider<Context> contextProvider) {
    return new AppSchedulerFactory_Factory(contextProvider);
  }

  public static AppSchedulerFactory newInstance(Context context) {
    return new AppSchedulerFactory(context);
  }
}
