/*
 * Sets AppNetworkCartSyncService's gson field, either from a provider through injectMembers or
 * through the static injectGson that the factory calls after construction.
 */
package ru.evvitra.pos.service.sync;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppNetworkCartSyncService_MembersInjector implements MembersInjector<AppNetworkCartSyncService> {
  private final Provider<Gson> gsonProvider;

  public AppNetworkCartSyncService_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AppNetworkCartSyncService> create(Provider<Gson> gsonProvider) {
    return new AppNetworkCartSyncService_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(AppNetworkCartSyncService instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Overwrites the field with no null check.
   */
  public static void injectGson(AppNetworkCartSyncService instance, Gson gson) {
    instance.gson = gson;
  }
}
