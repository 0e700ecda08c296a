package ru.evvitra.pos.service.tobacco;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppMarkingService_Factory implements Factory<AppMarkingService> {
  private final Provider<Context> contextProvider;

  public AppMarkingService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppMarkingService get() {
    return newInstance(contextProvider.get());
  }

  public static AppMarkingService_Factory create(Provider<Context> contextProvider) {
    return new AppMarkingService_Factory(contextProvider);
  }

  public static AppMarkingService newInstance(Context context) {
    return new AppMarkingService(context);
  }
}
