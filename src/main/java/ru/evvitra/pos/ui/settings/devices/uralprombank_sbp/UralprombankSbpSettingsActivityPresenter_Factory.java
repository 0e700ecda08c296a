/*
 * Dagger factory that builds this screen's presenter. get() constructs a new instance with a
 * CompositeDisposable from one provider, then sets its Gson field from a second provider through
 * the members injector. Each call to get() therefore returns a fresh, fully injected presenter.
 * create() only wraps the two providers, while newInstance() runs just the constructor.
 */
package ru.evvitra.pos.ui.settings.devices.uralprombank_sbp;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UralprombankSbpSettingsActivityPresenter_Factory<V extends UralprombankSbpSettingsActivityMvpView> implements Factory<UralprombankSbpSettingsActivityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Gson> gsonProvider;

  public UralprombankSbpSettingsActivityPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Gson> gsonProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UralprombankSbpSettingsActivityPresenter<V> get() {
    // Construction must come first because field injection needs an existing instance to write
    // into.
    UralprombankSbpSettingsActivityPresenter<V> instance = new UralprombankSbpSettingsActivityPresenter<V>(compositeDisposableProvider.get());
    UralprombankSbpSettingsActivityPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static <V extends UralprombankSbpSettingsActivityMvpView> UralprombankSbpSettingsActivityPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Gson> gsonProvider) {
    return new UralprombankSbpSettingsActivityPresenter_Factory<V>(compositeDisposableProvider, gsonProvider);
  }

  /**
   * Unlike get(), this runs only the constructor and leaves gson null, so a caller must set that
   * field separately.
   */
  public static <V extends UralprombankSbpSettingsActivityMvpView> UralprombankSbpSettingsActivityPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new UralprombankSbpSettingsActivityPresenter<V>(compositeDisposable);
  }
}
