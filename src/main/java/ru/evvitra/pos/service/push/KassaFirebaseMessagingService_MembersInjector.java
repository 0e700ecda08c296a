/*
 * Dagger members injector that fills the syncService field of an existing
 * KassaFirebaseMessagingService. injectMembers takes a fresh value from the provider on each call
 * and writes it through the static injectSyncService. injectSyncService can also be called
 * directly with a SyncService already in hand, and it needs the field to be reachable from this
 * package.
 */
package ru.evvitra.pos.service.push;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.service.sync.SyncService;

public final class KassaFirebaseMessagingService_MembersInjector implements MembersInjector<KassaFirebaseMessagingService> {
  private final Provider<SyncService> syncServiceProvider;

  public KassaFirebaseMessagingService_MembersInjector(
      Provider<SyncService> syncServiceProvider) {
    this.syncServiceProvider = syncServiceProvider;
  }

  public static MembersInjector<KassaFirebaseMessagingService> create(
      Provider<SyncService> syncServiceProvider) {
    return new KassaFirebaseMessagingService_MembersInjector(syncServiceProvider);
  }

  @Override
  public void injectMembers(KassaFirebaseMessagingService instance) {
    injectSyncService(instance, syncServiceProvider.get());
  }

  public static void injectSyncService(KassaFirebaseMessagingService instance,
      SyncService syncService) {
    instance.syncService = syncService;
  }
}
