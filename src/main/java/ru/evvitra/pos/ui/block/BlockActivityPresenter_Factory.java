/*
 * Builds BlockActivityPresenter instances for Dagger. The constructor receives only the disposable
 * container, so get() first constructs the presenter and then fills its preferences and sync
 * fields through the members injector's static setters. Providers are stored once at creation and
 * queried on every get(), so each call yields a new presenter whose dependencies come from
 * whatever the providers return.
 */
package ru.evvitra.pos.ui.block;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.sync.SyncService;

public final class BlockActivityPresenter_Factory<V extends BlockActivityMvpView> implements Factory<BlockActivityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<SyncService> syncServiceProvider;

  public BlockActivityPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<SyncService> syncServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.syncServiceProvider = syncServiceProvider;
  }

  @Override
  public BlockActivityPresenter<V> get() {
    // Constructing alone leaves preferencesHelper and syncService null; the two inject calls below
    // must run before the presenter is used.
    BlockActivityPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    BlockActivityPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    BlockActivityPresenter_MembersInjector.injectSyncService(instance, syncServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the three providers; V is chosen by the caller.
   */
  public static <V extends BlockActivityMvpView> BlockActivityPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<SyncService> syncServiceProvider) {
    return new BlockActivityPresenter_Factory<V>(compositeDisposableProvider, preferencesHelperProvider, syncServiceProvider);
  }

  /**
   * Returns a presenter with only the constructor argument set; its injected fields stay null
   * until set separately.
   */
  public static <V extends BlockActivityMvpView> BlockActivityPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new BlockActivityPresenter<V>(compositeDisposable);
  }
}
