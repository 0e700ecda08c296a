/*
 * Builds HelpPresenter instances for Dagger. Each get() call creates a new presenter from the
 * current Context and CompositeDisposable providers, then sets its preferencesHelper field through
 * HelpPresenter_MembersInjector. Constructor arguments are filled first and the field second, so
 * the preferences helper is not yet set while the HelpPresenter constructor runs.
 */
package ru.evvitra.pos.ui.help;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class HelpPresenter_Factory<V extends HelpMvpView> implements Factory<HelpPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public HelpPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public HelpPresenter<V> get() {
    // Each call constructs a new presenter; the factory caches nothing between calls.
    HelpPresenter<V> instance =
        newInstance(contextProvider.get(), compositeDisposableProvider.get());
    HelpPresenter_MembersInjector.injectPreferencesHelper(
        instance, preferencesHelperProvider.get());
    return instance;
  }

  public static <V extends HelpMvpView> HelpPresenter_Factory<V> create(
      Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new HelpPresenter_Factory<V>(
        contextProvider, compositeDisposableProvider, preferencesHelperProvider);
  }

  /**
   * Creates the presenter through its constructor only, so the result has no preferencesHelper
   * until injectPreferencesHelper is called on it.
   */
  public static <V extends HelpMvpView> HelpPresenter<V> newInstance(
      Context context, CompositeDisposable compositeDisposable) {
    return new HelpPresenter<V>(context, compositeDisposable);
  }
}
