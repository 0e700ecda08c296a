/*
 * Sets the Gson field of AppPaymentSystemFactory, either from a provider through injectMembers or
 * directly through the static injectGson.
 */
package ru.evvitra.pos.service.pay;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppPaymentSystemFactory_MembersInjector implements MembersInjector<AppPaymentSystemFactory> {
  private final Provider<Gson> gsonProvider;

  public AppPaymentSystemFactory_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AppPaymentSystemFactory> create(Provider<Gson> gsonProvider) {
    return new AppPaymentSystemFactory_MembersInjector(gsonProvider);
}

  @Override
  public void injectMembers(AppPaymentSystemFactory instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Writes the field directly, which needs it to be non-private and visible within this package.
   */
  public static void injectGson(AppPaymentSystemFactory instance, Gson gson) {
    instance.gson = gson;
  }
}
