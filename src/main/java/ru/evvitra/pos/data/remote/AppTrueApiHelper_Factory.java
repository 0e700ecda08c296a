/*
 * Builds AppTrueApiHelper instances for dependency injection. get pulls the current Context and
 * TrueApi from the two providers and passes them to newInstance, which runs the constructor.
 * create merely stores the providers, so nothing is resolved before get, and every get call yields
 * a new helper.
 */
package ru.evvitra.pos.data.remote;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppTrueApiHelper_Factory implements Factory<AppTrueApiHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<TrueApi> trueApiProvider;

  public AppTrueApiHelper_Factory(Provider<Context> contextProvider, Provider<TrueApi> trueApiProvider) {
    this.contextProvider = contextProvider;
    this.trueApiProvider = trueApiProvider;
  }

  @Override
  public AppTrueApiHelper get() {
    return newInstance(contextProvider.get(), trueApiProvider.get());
  }

  public static AppTrueApiHelper_Factory create(Provider<Context> contextProvider,
      Provider<TrueApi> trueApiProvider) {
    return new AppTrueApiHelper_Factory(contextProvider, trueApiProvider);
  }

  public static AppTrueApiHelper newInstance(Context context, TrueApi trueApi) {
    return new AppTrueApiHelper(context, trueApi);
  }
}
