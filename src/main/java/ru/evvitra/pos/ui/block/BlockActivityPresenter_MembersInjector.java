/*
 * Sets the two field-injected dependencies of a BlockActivityPresenter, preferences helper and
 * sync service. An instance stores providers and, in injectMembers, takes one value from each and
 * passes it to the static setters, preferences first. The factory uses the static setters directly
 * after constructing the presenter, so both routes assign the same fields.
 */
package ru.evvitra.pos.ui.block;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.sync.SyncService;

public final class BlockActivityPresenter_MembersInjector<V extends BlockActivityMvpView> implements MembersInjector<BlockActivityPresenter<V>> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<SyncService> syncServiceProvider;

  public BlockActivityPresenter_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<SyncService> syncServiceProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.syncServiceProvider = syncServiceProvider;
  }

  public static <V extends BlockActivityMvpView> MembersInjector<BlockActivityPresenter<V>> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<SyncService> syncServiceProvider) {
    return new BlockActivityPresenter_MembersInjector<V>(preferencesHelperProvider, syncServiceProvider);
  }

  /**
   * Each call queries both providers once; whether objects are shared across presenters depends on
   * the provider bindings.
   */
  @Override
  public void injectMembers(BlockActivityPresenter<V> instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectSyncService(instance, syncServiceProvider.get());
  }

  public static <V extends BlockActivityMvpView> void injectPreferencesHelper(
      BlockActivityPresenter<V> instance, PreferencesHelper preferencesHelper) {
    // Plain assignment with no null check; requires the field to be visible from this package.
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends BlockActivityMvpView> void injectSyncService(
      BlockActivityPresenter<V> instance, SyncService syncService) {
    instance.syncService = syncService;
  }
}
