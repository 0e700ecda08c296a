/*
 * Builds AppCrptApiHelper instances for dependency injection. get reads the current Context and
 * CrptApi from the two providers and hands them to newInstance, which calls the constructor.
 * create only wraps the providers, so nothing is resolved until get runs. Each get call constructs
 * a new helper.
 */
package ru.evvitra.pos.data.remote;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppCrptApiHelper_Factory implements Factory<AppCrptApiHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<CrptApi> crptApiProvider;

  public AppCrptApiHelper_Factory(Provider<Context> contextProvider, Provider<CrptApi> crptApiProvider) {
    this.contextProvider = contextProvider;
    this.crptApiProvider = crptApiProvider;
  }

  @Override
  public AppCrptApiHelper get() {
    return newInstance(contextProvider.get(), crptApiProvider.get());
  }

  public static AppCrptApiHelper_Factory create(Provider<Context> contextProvider, Provider<CrptApi> crptApiProvider) {
    return new AppCrptApiHelper_Factory(contextProvider, crptApiProvider);
  }

  public static AppCrptApiHelper newInstance(Context context, CrptApi crptApi) {
    return new AppCrptApiHelper(context, crptApi);
  }
}
