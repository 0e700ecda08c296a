/*
 * Supplies FocusNfeSettingsActivityPresenter instances to the Dagger graph. get pulls a
 * CompositeDisposable from its provider and builds a presenter through newInstance. create is the
 * static entry point that wires the factory to that provider.
 */
package ru.evvitra.pos.ui.settings.devices.focusnfe;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FocusNfeSettingsActivityPresenter_Factory<V extends FocusNfeSettingsActivityMvpView> implements Factory<FocusNfeSettingsActivityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FocusNfeSettingsActivityPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FocusNfeSettingsActivityPresenter<V> get() {
    // Nothing is cached here, so two get calls yield two separate presenters unless a caller
    // scopes them.
    return newInstance(compositeDisposableProvider.get());
  }

  public static <V extends FocusNfeSettingsActivityMvpView> FocusNfeSettingsActivityPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FocusNfeSettingsActivityPresenter_Factory<V>(compositeDisposableProvider);
  }

  public static <V extends FocusNfeSettingsActivityMvpView> FocusNfeSettingsActivityPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new FocusNfeSettingsActivityPresenter<V>(compositeDisposable);
  }
}
