/*
 * Builds AppApiHelper instances for the injector from three javax.inject Providers, fetching the
 * Context, RemoteApi and DaDataApi from them each time get() is called.
 */
package ru.evvitra.pos.data.remote;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppApiHelper_Factory implements Factory<AppApiHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteApi> remoteApiProvider;

  private final Provider<DaDataApi> daDataApiProvider;

  public AppApiHelper_Factory(
      Provider<Context> contextProvider,
      Provider<RemoteApi> remoteApiProvider,
      Provider<DaDataApi> daDataApiProvider) {
    this.contextProvider = contextProvider;
    this.remoteApiProvider = remoteApiProvider;
    this.daDataApiProvider = daDataApiProvider;
  }

  /**
   * Does no caching itself: each call constructs a new AppApiHelper with new caches.
   */
  @Override
  public AppApiHelper get() {
    return newInstance(
        contextProvider.get(), remoteApiProvider.get(), daDataApiProvider.get());
  }

  public static AppApiHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<RemoteApi> remoteApiProvider,
      Provider<DaDataApi> daDataApiProvider) {
    return new AppApiHelper_Factory(contextProvider, remoteApiProvider, daDataApiProvider);
  }

  /**
   * Builds directly from ready values, bypassing the providers.
   */
  public static AppApiHelper newInstance(
      Context context, RemoteApi remoteApi, DaDataApi daDataApi) {
    return new AppApiHelper(context, remoteApi, daDataApi);
  }
}
